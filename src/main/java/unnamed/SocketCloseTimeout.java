/*
 * Okio watchdog timeout tied to one socket. When the deadline passes, timedOut closes the socket,
 * which makes blocked reads and writes on it fail, and newTimeoutException supplies the exception
 * reported for the timeout.
 */
package unnamed;

import okio.AsyncTimeout;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/** Timeout event that forcefully closes the socket. */
public final class SocketCloseTimeout extends AsyncTimeout {
  public final Socket socket;

  public SocketCloseTimeout(Socket socket) {
    this.socket = socket;
  }

  public final IOException newTimeoutException(IOException cause) {
    SocketTimeoutException ioe = new SocketTimeoutException("timeout");
    // A cause, when given, is attached so the underlying I/O error stays visible.
    if (cause != null) {
      ioe.initCause(cause);
    }
    return ioe;
  }

  @Override public final void timedOut() {
    try {
      socket.close();
    } catch (Exception e) {
      SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
    } catch (AssertionError e) {
      // An AssertionError is only logged when SocketLogger classifies it as a close failure; any
      // other one is rethrown.
      if (SocketLogger.isCloseFailure(e)) {
        SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
      } else {
        throw e;
      }
    }
  }
}
