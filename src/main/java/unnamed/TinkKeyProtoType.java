package unnamed;

/** Stands for a later Tink's LegacyKeyManagerImpl (absent from the served 1.8.0): the key type URL, its primitive and its key material type. */
public final class TinkKeyProtoType {
    public final int materialType;
    public final Class primitiveClass;
    public final String typeUrl;

    public TinkKeyProtoType(int materialType, Class primitiveClass, String typeUrl) {
        this.materialType = materialType;
        this.primitiveClass = primitiveClass;
        this.typeUrl = typeUrl;
    }
}
