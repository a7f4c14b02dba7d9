package unnamed;

// Stands in for a library's request internals: where a request's outcome is handed on.
public final class SubmitTarget {
    /** The failure handed on, once one is. */
    public Throwable failure;

    public void submit(Throwable failure) {
        this.failure = failure;
    }
}
