package unnamed;

public final class RetryErrorHandler extends BaseScopeCoroutine {
  @Override
  public final boolean shouldRetry(Throwable e) {
    if (e instanceof RetryableException) {
      return true;
    }
    return isHandled(e);
  }

  public RetryErrorHandler(
      Continuation2 continuation,
      CoroutineContextLike context) {
    super(continuation, context);
  }
}
