package unnamed;

/** Stands for the handler a library's ScopedHolder is fixed to; no file calls into it. */
public interface ScopeHandler {
}
