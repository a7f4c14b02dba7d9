/*
 * Closes a possibly null Closeable without masking an earlier failure: a close error is attached
 * as suppressed to inputThrowable, or, when that is null, is rethrown unchecked through
 * sneakyThrow.
 */
package unnamed;

import kotlin.ExceptionsKt;

import java.io.Closeable;

public abstract class Closeables
{
  public static final void closeQuietly(Closeable closeable, Throwable inputThrowable)
  {
    try {
      if(closeable == null)
        return;
      else if(inputThrowable == null)
      {
        closeable.close();
        return;
      }
      try {
        closeable.close();
      } catch (Throwable t) {
        ExceptionsKt.addSuppressed(inputThrowable, t);
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
