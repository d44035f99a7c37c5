/*
 * Adapts a bitmap transformation so it can be applied to an animated drawable. The current frame
 * bitmap is wrapped in a pooled resource and transformed, and the resulting bitmap is handed,
 * together with the wrapped transformation, to the drawable's frame loader. Equality, hash code
 * and disk cache key all delegate to the wrapped transformation, so two wrappers around equal
 * transformations are treated as the same.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class BitmapTransformationWrapper implements Transformation
{
    public final Transformation wrapped;
    
    public BitmapTransformationWrapper(final Transformation wrapped) {
        this.wrapped = wrapped;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof BitmapTransformationWrapper) {
            return this.wrapped.equals(((BitmapTransformationWrapper)o).wrapped);
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
    
    @Override
    public final Recyclable transform(final Context context, final Recyclable recyclable, final int n, final int n2) {
        final AnimatedDrawable drawable = (AnimatedDrawable)recyclable.get();
        final PooledBitmapResource bitmapResource = new PooledBitmapResource(Glide.get(context).bitmapPool, drawable.state.frameLoader.frameBitmap);
        final Recyclable transform = this.wrapped.transform(context, bitmapResource, n, n2);
        // only recycle the temporary resource when the transformation returned a new one
        if (bitmapResource != transform) {
            bitmapResource.recycle();
        }
        final Bitmap bitmap = (Bitmap)transform.get();
        drawable.state.frameLoader.setTransformation(this.wrapped, bitmap);
        return recyclable;
    }
    
    @Override
    public final void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }
}
