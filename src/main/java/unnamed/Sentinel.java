package unnamed;

/** Stands for the marker objects of the library copy AbstractSingletons: compared by identity, with no state. */
public final class Sentinel {
}
