/*
 * Coroutine whose shouldRetry always accepts ChildCancelledException and leaves every other
 * throwable to the inherited isHandled check; the constructor only forwards to BaseScopeCoroutine.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.internal.ChildCancelledException;

public final class RetryErrorHandler extends BaseScopeCoroutine {
  @Override
  public final boolean shouldRetry(Throwable e) {
    if (e instanceof ChildCancelledException) {
      return true;
    }
    return isHandled(e);
  }

  public RetryErrorHandler(
      Continuation continuation,
      CoroutineContext context) {
    super(continuation, context);
  }
}
