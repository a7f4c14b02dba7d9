package unnamed;

// Stands for protobuf-lite's MapEntryLite.Metadata: a map entry's key and value types and their defaults.
public final class MapEntrySpec {
    public final FieldType keyType;
    public final Object defaultKey;
    public final FieldType valueType;
    public final Object defaultValue;

    public MapEntrySpec(FieldType keyType, Object defaultKey, FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
