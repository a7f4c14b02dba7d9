package unnamed;

/** Stands for the library enum whose switch table EntryTypeOrdinalMap holds; no file names its constants, and the table reads the second. */
public enum EntryType {
    FIRST,
    SECOND
}
