package unnamed;

public abstract class DefaultValues {
    public static final EntryMetadata defaultPair;

    static {
        FieldKind x = FieldKinds.STRING;
        // One shared instance whose key and value both use FieldKinds.STRING.
        defaultPair = new EntryMetadata(x, "", x, "");
    }
}
