package unnamed;

import com.google.protobuf.WireFormat;

/** Stands for protobuf-lite's MapEntryLite.Metadata (package-private there): the key and value types with their defaults. */
public final class EntryMetadata {
    public final WireFormat.FieldType keyType;
    public final Object defaultKey;
    public final WireFormat.FieldType valueType;
    public final Object defaultValue;

    public EntryMetadata(WireFormat.FieldType keyType, Object defaultKey, WireFormat.FieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }
}
