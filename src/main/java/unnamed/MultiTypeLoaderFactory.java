/*
 * Picks one of three behaviours from the integer type given at construction: 0 converts ByteBuffer
 * data, 1 wraps any object in a SharedLockHolder, and any other value wraps a ParcelFileDescriptor
 * in a rewinder. getType returns the matching data class for types 0 and others, but throws
 * UnsupportedOperationException for type 1.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.nio.ByteBuffer;

public final class MultiTypeLoaderFactory implements ValueConverter {

   public final int type;


   public MultiTypeLoaderFactory(int type) {
      this.type = type;
   }

   @Override
   public final Class getType() {
      int kind = this.type;
      if(kind == 0) {
         return ByteBuffer.class;
      } else if(kind == 1) {
         throw new UnsupportedOperationException("Not implemented");
      } else {
         return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final ConvertedValue convert(Object data) {
      int kind = this.type;
      if(kind == 0) {
         return new LongKeyHasher((ByteBuffer)data);
      } else if(kind == 1) {
         return new SharedLockHolder(data);
      } else {
         return new ParcelFileDescriptorRewinder((ParcelFileDescriptor)data);
      }
   }
}
