package unnamed;

public final class KeyProto extends MessageDefault {

    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;

    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();

    static {
        MessageDefault.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static KeyProtoBuilder newBuilder() {
        return (KeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Field names are looked up by name through the schema info below.
    private int keySize_;

    private KeyParams params_;

    public static KeyProto parseFrom(ByteSequence data, ExtensionRegistry registry) throws InvalidProtoException {
        return (KeyProto) MessageDefault.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public final void clearKeySize() {
        this.keySize_ = 32;
    }

    public final void setParams(KeyParams params2) {
        this.params_ = params2;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams params2 = this.params_;
        return params2 == null ? KeyParams.getDefaultInstance() : params2;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (MiscUtils.decrementNonZero(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new KeyProto();
            case 4:
                return new KeyProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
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

    private static volatile MessageParser PARSER;
}
