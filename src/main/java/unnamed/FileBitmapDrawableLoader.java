package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * kind 0 wraps a File, 1 a Bitmap, any other value a Drawable. The size and options are not used.
 */
public final class FileBitmapDrawableLoader implements SourceDecoder {
    public final int kind;
    public FileBitmapDrawableLoader(int id) {
        this.kind = id;
    }

    @Override // unnamed.SourceDecoder
    public final Recyclable decode(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        switch (kind) {
            case 0:
                File file = (File) obj;
                return new ValueResource(file);
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return new ValueResource(bitmap, 3);
            default:
                Drawable drawable = (Drawable) obj;
                if (drawable == null) {
                    // A null Drawable yields no resource, while a null File or Bitmap is still
                    // wrapped.
                    return null;
                }
                return new DrawableResourceHolder(drawable, 1);
        }
    }

    @Override // unnamed.SourceDecoder
    public final boolean handles(Object obj, DecodeOptions decodeOptions) {
        // Accepts every input for every kind. An input of the wrong type fails only later, when
        // decode casts it.
        switch (kind) {
            case 0:
                File file = (File) obj;
                return true;
            case 1:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            default:
                Drawable drawable = (Drawable) obj;
                return true;
        }
    }
}
