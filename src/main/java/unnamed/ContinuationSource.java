/*
 * Presents the payloads of a run of HTTP/2 CONTINUATION frames as one byte stream. read returns
 * payload bytes while the current frame has some left. When the frame runs out, it skips that
 * frame's padding and parses the next frame header. It returns -1 after a frame whose flags have
 * bit 4 set.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;

import org.cocos2dx.okhttp3.internal.http2.Http2;
import org.cocos2dx.okhttp3.internal.http2.o;
import org.cocos2dx.okio.Buffer;
import org.cocos2dx.okio.BufferedSource;
import org.cocos2dx.okio.Source;
import org.cocos2dx.okio.Timeout;

public final class ContinuationSource implements Source {
   public final BufferedSource source;
   /**
    * Payload bytes still unread in the current frame; zero makes read parse the next header.
    */
   public int left;
   public byte flags;
   public int length;
   public int streamId;
   public short padding;

   public ContinuationSource(BufferedSource source) {
      this.source = source;
   }

   @Override
   public long read(Buffer sink, long byteCount) throws IOException {
      while(true) {
         int remaining = this.left;
         if(remaining == 0) {
            // Padding is skipped before the end check, so the padding of the last frame is
            // consumed too.
            this.source.skip((long)this.padding);
            this.padding = (short)0;
            if((this.flags & 4) != 0) {
               return -1;
            }

            int previousStreamId = this.streamId;
            this.left = o.h(this.source);
            this.length = this.left;
            byte type = (byte)(this.source.readByte() & 255);
            this.flags = (byte)(this.source.readByte() & 255);
            if(o.f.isLoggable(Level.FINE)) {
               o.f.fine(Http2.frameLog(true, this.streamId, this.length, type, this.flags));
            }

            this.streamId = this.source.readInt() & Integer.MAX_VALUE;
            if(type != 9) {
               throw Http2.ioException("%s != TYPE_CONTINUATION", new Object[]{Byte.valueOf(type)});
            }

            if(this.streamId != previousStreamId) {
               throw Http2.ioException("TYPE_CONTINUATION streamId changed");
            }
         } else {
            // Reads at most what remains in the frame: with left 10 and byteCount 8192, it reads
            // up to 10 bytes.
            long read = this.source.read(sink, Math.min(byteCount, (long)remaining));
            if(read == -1L) {
               return -1;
            }

            this.left = (int)((long)this.left - read);
            return read;
         }
      }
   }

   @Override
   public Timeout timeout() {
      return this.source.timeout();
   }

   @Override
   public void close() {
   }
}
