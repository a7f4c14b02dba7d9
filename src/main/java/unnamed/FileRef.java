package unnamed;

/** Stands for the reference that a library's file store keys its files by (library internals); FileStore reads nothing from it. */
public interface FileRef {
}
