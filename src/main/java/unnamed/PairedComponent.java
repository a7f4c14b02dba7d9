package unnamed;

/** Stands for the second value of a library's ComponentPair; no file reads its content. */
public final class PairedComponent {
}
