package unnamed;

// Stands in for a library's request internals: the base of a queued request.
public abstract class BaseRequest {
}
