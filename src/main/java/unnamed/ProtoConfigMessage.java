/*
 * Protobuf-lite message holding one optional ConfigPayload field, with presence kept in bit 0 of
 * bitField. The static block registers the default instance, and newBuilder, parseFrom and
 * dynamicMethod all build on it, so it must exist before any of them run.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoConfigMessage extends GeneratedMessageLite {
    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private ConfigPayload config;

    static {
        ProtoConfigMessage generatedMessageLite = new ProtoConfigMessage();
        DEFAULT_INSTANCE = generatedMessageLite;
        GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage.class, generatedMessageLite);
    }

    public static ProtoConfigMessageBuilder newBuilder() {
        return (ProtoConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * The field is set directly and presence is marked by OR-ing in bit 0; the bit stays set even
     * if newConfig is null, in which case getConfig falls back to the default payload.
     */
    public static void setConfig(ProtoConfigMessage proto, ConfigPayload newConfig) {
        proto.config = newConfig;
        proto.bitField |= 1;
    }

    public static ProtoConfigMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final ConfigPayload getConfig() {
        ConfigPayload selectorProto = this.config;
        // Never returns null: an unset field reads as ConfigPayload's default instance.
        return selectorProto == null ? ConfigPayload.getDefaultInstance() : selectorProto;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the protobuf-lite MethodToInvoke ordinal: 0 reports the message as
        // initialized, 3 gives a fresh mutable instance, 4 a builder, 5 the shared default and 6 a
        // parser. Ordinal 1 and any unlisted value fall through to null.
        switch (method.ordinal()) {
            case 2:
                Object[] objects = new Object[] {
                     "", ""
                };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoConfigMessage();
            case 4:
                return new ProtoConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return (byte) 1;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
        }
        return null;
    }
}
