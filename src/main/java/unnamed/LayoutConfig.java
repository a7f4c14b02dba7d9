package unnamed;

// Stands for ML Kit's logging internals: one of the option values that a ConfigBundle holds.
public final class LayoutConfig {
}
