package unnamed;

public final class VersionedKeyValue extends MessageDefault {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private f10 keyValue_;
    private VersionParams params_;
    private int version_;

    public VersionedKeyValue() {
        this.keyValue_ = f10.b;
    }

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        MessageDefault.registerDefault(VersionedKeyValue.class, defaultInstance);
    }

    public static VersionedKeyValue parseFrom(f10 bytes, cg1 extensionRegistry) throws InvalidProtoException {
        return (VersionedKeyValue) MessageDefault.parseBytes(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setKeyValue(ByteStringBuilder value) {
        this.keyValue_ = value;
    }

    public final void setParams(VersionParams value) {
        value.getClass();

        this.params_ = value;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (MiscUtils.decrementNonZero(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = new Object[]{"version_", "keyValue_", "params_"};
                return new RawMessageLayout(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageParserImpl();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                LibraryCryptoPrimitiveAdapter.unsupported();
                return null;
        }
    }

    public final f10 getKeyValue() {
        return this.keyValue_;
    }

    public final VersionParams getParams() {
        VersionParams params = this.params_;
        return params == null ? VersionParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
