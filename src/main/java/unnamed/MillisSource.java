package unnamed;

/** Stands for a library's clock interface: the current time in milliseconds. */
public interface MillisSource {
    long getMillis();
}
