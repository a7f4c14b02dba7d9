package unnamed;

public abstract class HmacKeyDefinitions {
    public static final o79 keyProtoBinding;
    public static final o79 hmacKeyBinding;
    public static final KeyFormat hmacKeyFormat;
    public static final KeyMarker keyMarker;
    public static final PrefixTemplate prefixTemplate;
    public static final byte defaultVersion;

    static {
        keyProtoBinding = new o79(KeysetProto.class, KeyProto.class, new StableIdPolicy((byte) 23));
        hmacKeyBinding = new o79(KeysetProto.class, m27.class, new TinkKeySerializerFunction((byte) 23));
        int version = KeyVersion.version;
        DelegateSource.registerClass(KeyVersion.class);
        hmacKeyFormat = new KeyFormat(3, m27.class, "type.googleapis.com/google.crypto.tink.HmacKey");
        keyMarker = new KeyMarker();
        prefixTemplate = new PrefixTemplate((byte) 23);
        defaultVersion = 2;
    }
}
