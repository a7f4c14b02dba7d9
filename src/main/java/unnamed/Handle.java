package unnamed;

/** Stands for the library handle that HandleHolder keeps; no file calls into it. */
public final class Handle {
}
