package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public final class RetryErrorHandler extends BaseScopeCoroutine {
  @Override
  public final boolean shouldRetry(Throwable e) {
    if (e instanceof RetryableException) {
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
