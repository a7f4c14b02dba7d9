package unnamed;

/** Stands for the scope context a library's LockHolder is built with; no file reads it. */
public final class ScopeContext {
}
