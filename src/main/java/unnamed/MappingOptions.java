package unnamed;

/** Stands for the options of a library's column mapping adapter; DEFAULT is the one ColumnMapping uses. */
public final class MappingOptions {
    public static final MappingOptions DEFAULT = new MappingOptions();
}
