/*
 * ValueConverter for InputStream values. getType reports InputStream, and convert wraps the stream
 * together with the shared byte array pool in an ExecutorHolder2.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamRewinderFactory implements ValueConverter {
   public final ArrayPool byteArrayPool;

   public InputStreamRewinderFactory(ArrayPool pool) {
      this.byteArrayPool = pool;
   }

   @Override
   public final Class getType() {
      return InputStream.class;
   }

   @Override
   public final ConvertedValue convert(Object toConvert) {
      // Input that is not an InputStream fails here with ClassCastException.
      InputStream stream = (InputStream) toConvert;
      return new ExecutorHolder2(stream, byteArrayPool);
   }
}
