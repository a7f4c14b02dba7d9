package unnamed;

/** Stands for the second value of a library's ConnectionPair; no file reads its content. */
public final class PairedConfig {
}
