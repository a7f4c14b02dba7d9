package unnamed;

// Stands in for a library's request internals: where a request's outcome is handed on.
public final class SubmitTarget {
}
