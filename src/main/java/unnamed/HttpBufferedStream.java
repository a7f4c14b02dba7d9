/*
 * Buffered input stream that, when closed, also disconnects the HTTP connection assigned to its
 * connection field after construction.
 */
package unnamed;

import com.facebook.internal.Utility;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpBufferedStream extends BufferedInputStream {
   public HttpURLConnection connection;

   public HttpBufferedStream(InputStream in, int size) {
      super(in, size);
   }

   @Override
   public final void close() throws IOException {
      // The buffer and underlying stream close first, then the connection is dropped quietly.
      super.close();
      Utility.disconnectQuietly(this.connection);
   }
}
