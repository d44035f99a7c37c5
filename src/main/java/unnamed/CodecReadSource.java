/*
 * HTTP/1 body source that reads through the superclass until it returns -1, then records end of
 * stream and calls a(true, null) once; closing before that point calls a(false, null) instead.
 */
package unnamed;

import org.cocos2dx.okhttp3.internal.http1.Http1Codec;
import org.cocos2dx.okio.Buffer;

public final class CodecReadSource
  extends org.cocos2dx.okhttp3.internal.http1.a
{
  /**
   * Set when the superclass read returns -1; later reads then return -1 at once, and close skips
   * its a(false, null) call.
   */
  public boolean eofReached;
  
  @Override
  public final void close()
  {
    // Returns at once if c was already set by an earlier close, so repeated close calls do
    // nothing.
    if (this.c) {
      return;
    }
    if (!this.eofReached) {
      a(false, null);
    }
    this.c = true;
  }
  
  @Override
  public final long read(Buffer sink, long byteCount)
  {
    if (byteCount >= 0L)
    {
      if (!this.c)
      {
        if (this.eofReached) {
          return -1L;
        }
        long read = super.read(sink, byteCount);
        if (read == -1L)
        {
          this.eofReached = true;
          a(true, null);
          return -1L;
        }
        return read;
      }
      // A negative count and a read after close both go to a fail helper; 0 is returned only if
      // that helper returns normally.
      LogUtils.fail("closed");
    }
    else
    {
      Preconditions3.fail(RouteLogFormatter.concat(byteCount, "byteCount < 0: "));
    }
    return 0L;
  }
  
  public CodecReadSource(Http1Codec codec)
  {
    super(codec);
  }
}
