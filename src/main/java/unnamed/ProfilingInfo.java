package unnamed;

/** Stands for the abstract profiling info of a library's telemetry, which ProfilingManagerInfo implements. */
public abstract class ProfilingInfo {
}
