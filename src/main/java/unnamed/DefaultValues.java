package unnamed;

import com.google.protobuf.WireFormat;

public abstract class DefaultValues {
    public static final EntryMetadata defaultPair;

    static {
        WireFormat.FieldType x = WireFormat.FieldType.STRING;
        // One shared instance whose key and value both use FieldType.STRING.
        defaultPair = new EntryMetadata(x, "", x, "");
    }
}
