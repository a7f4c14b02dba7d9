package unnamed;

/**
 * The type that MiscUtils and LibraryFieldSink share; none of its callers calls a member of it.
 */
public interface MiscUtilsBase {
}
