package unnamed;

public abstract class SvgAttributeKeys {
    /**
     * Attribute key names for path entries, in this order.
     */
    public static final TaggedHolder PATH_ATTRIBUTES = TaggedHolder.fromJsonStrings("ch", "size", "w", "style", "fFamily", "data");

    public static final TaggedHolder SHAPES_ATTRIBUTES = TaggedHolder.fromJsonStrings("shapes");
}
