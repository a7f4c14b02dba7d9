package unnamed;

/** Stands for the kind of a library's Message2: one kind only. */
public enum MessageKind {
    DEFAULT
}
