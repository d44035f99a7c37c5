/*
 * Reads the EXIF orientation tag through ExifInterface, from either an InputStream or a
 * ByteBuffer. getOrientationFromBuffer wraps the buffer in a DualInputStream and reuses the stream
 * path. Type detection is not attempted, so both getType methods return UNKNOWN.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageParser {
    @Override
    public final int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException {
        // When the tag is missing, the default of 1 is returned.
        int attributeInt = new ExifInterface(is).getAttributeInt("Orientation", 1);
        // A stored value of 0 is reported as -1, while every other value passes through unchanged.
        if (attributeInt == 0) {
            attributeInt = -1;
        }
        return attributeInt;
    }

    @Override
    public final int getOrientationFromBuffer(ByteBuffer byteBuffer, ArrayPool arrayPool) throws IOException {
        AtomicReference atomicReference = BufferHolder.POOL;
        // The ArrayPool is passed along but never reaches ExifInterface.
        return getOrientation(new DualInputStream(byteBuffer), arrayPool);
    }

    @Override
    public final ImageHeaderParser$ImageType getType(InputStream inputStream) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    @Override
    public final ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) {
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
