package unnamed;

/** Stands for the options context a library's LockHolder is built with; no file reads it. */
public final class OptionsContext {
}
