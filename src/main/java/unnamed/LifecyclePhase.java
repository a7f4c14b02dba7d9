package unnamed;

// Stands for a library's lifecycle phase, with the constant its callers name.
public enum LifecyclePhase {
    START
}
