package unnamed;

/** Stands for the keys of a Kotlin library's attribute map (AttributeStore). */
public final class AttributeKeys {
    public static final String TIMESTAMP = "timestamp";

    private AttributeKeys() {}
}
