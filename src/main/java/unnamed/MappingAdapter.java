package unnamed;

/** Stands for a library's column mapping adapter, built over its options (ColumnMapping.ADAPTER). */
public final class MappingAdapter {
    public final MappingOptions options;

    public MappingAdapter(MappingOptions options) {
        this.options = options;
    }
}
