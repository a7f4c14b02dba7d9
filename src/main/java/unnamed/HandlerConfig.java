package unnamed;

// Stands in for a library's retry internals: a retry handler's settings.
public class HandlerConfig {
}
