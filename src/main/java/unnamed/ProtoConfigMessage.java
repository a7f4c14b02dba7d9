package unnamed;

public final class ProtoConfigMessage extends DelegateSource {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private ConfigPayload config;

    static {
        ProtoConfigMessage generatedMessageLite = new ProtoConfigMessage();
        DEFAULT_INSTANCE = generatedMessageLite;
        DelegateSource.registerDefaultInstance(ProtoConfigMessage.class, generatedMessageLite);
    }

    public static ProtoConfigMessageBuilder newBuilder() {
        return (ProtoConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(ProtoConfigMessage proto, ConfigPayload newConfig) {
        proto.config = newConfig;
        proto.bitField |= 1;
    }

    public static ProtoConfigMessage parseFrom(av6 data, mv6 extensionRegistry)
            throws bw6 {
        return (ProtoConfigMessage) DelegateSource.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final ConfigPayload getConfig() {
        ConfigPayload selectorProto = this.config;
        return selectorProto == null ? ConfigPayload.defaultInstance() : selectorProto;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2:
                Object[] objects = new Object[] {
                     "", ""
                };
                return new qw6(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
