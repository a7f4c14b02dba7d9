package unnamed;

/** Stands for kotlin's Result.exceptionOrNull over a boxed result: the failure's throwable, or null. */
public final class ResultSupport {
    private ResultSupport() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult ? ((FailureResult) result).throwable : null;
    }
}
