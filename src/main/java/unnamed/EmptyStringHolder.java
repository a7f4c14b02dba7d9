package unnamed;

abstract public class EmptyStringHolder {
    /**
     * A single shared pair: two FieldType.STRING entries, each with an empty value.
     */
    static public final MapEntrySpec EMPTY_STRING_PAIR = new MapEntrySpec(FieldType.STRING, "", FieldType.STRING, "");
}
