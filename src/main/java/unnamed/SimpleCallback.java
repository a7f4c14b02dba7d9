package unnamed;

/** Stands for a library's no-argument callback. */
public interface SimpleCallback {
    void call();
}
