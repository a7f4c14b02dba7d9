/*
 * Adds seeking to ByteOrderedDataInputStream by marking the start of the input with the largest
 * read limit, so reset can always return there. A stream without mark support is rejected with a
 * logged error.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends ByteOrderedDataInputStream {
   public SeekableByteOrderedDataInputStream(InputStream stream) {
      super(stream);
      if (!stream.markSupported()) {
         ErrorLog.error("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
         throw null;
      } else {
         this.input.mark(Integer.MAX_VALUE);
      }
   }

   public SeekableByteOrderedDataInputStream(byte[] bytes) {
      super(bytes);
      this.input.mark(Integer.MAX_VALUE);
   }

   /**
    * A backward seek rewinds to the start and skips target bytes, while a forward seek skips only
    * the difference. At position 100, seek(40) resets and skips 40; at position 10 it skips 30.
    */
   public final void seek(long target) throws IOException {
      int current = this.position;
      if ((long)current > target) {
         this.position = 0;
         this.input.reset();
      } else {
         target -= (long)current;
      }

      this.skip((int)target);
   }
}
