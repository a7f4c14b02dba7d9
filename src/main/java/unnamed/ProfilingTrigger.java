package unnamed;

// Stands in for a library's profiling internals: the trigger a profile was taken for.
public abstract class ProfilingTrigger {
}
