/*
 * A protobuf-style message holding a config sub-message, an integer mode and an extra byte string,
 * with a shared default instance registered at class load. Static setters change the instance they
 * are given, and getConfig returns the config's default instance when no config is set.
 */
package unnamed;

import java.util.Objects;

public final class ProtoSettings extends ProtoMessage2 {
    public static final int VERSION;
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    private ProtoConfig config;
    private int mode;
    private ByteString extra = ByteString.EMPTY;
    private int bitField;

    static {
        VERSION = 0;
        ProtoMessage2.registerDefault(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static void setConfig(ProtoSettings protoSettings, ProtoConfig protoConfig) {
        protoSettings.config = protoConfig;
        // Bit 1 of bitField records that a config has been set.
        protoSettings.bitField |= 1;
    }

    public static void setExtra(ProtoSettings protoSettings, ProtoExtra protoExtra) {
        Objects.requireNonNull(protoExtra);
        protoSettings.extra = protoExtra;
    }

    public static void resetMode(ProtoSettings protoSettings) {
        protoSettings.mode = 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so 1 returns the byte 1, 3 builds the message info,
        // 4 a fresh instance, 5 a builder on the default and 6 the default itself; 2 and any other
        // value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getMode() {
        return this.mode;
    }

    public final ProtoConfig getConfig() {
        ProtoConfig protoConfig = this.config;
        return protoConfig == null ? ProtoConfig.getDefaultInstance() : protoConfig;
    }

    public final ByteString getExtra() {
        return this.extra;
    }

    /**
     * Parsing starts from the shared default instance.
     */
    public static ProtoSettings parseFrom(ByteString byteString, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return (ProtoSettings) ProtoMessage2.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ProtoBuilder builder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.toBuilder();
    }
}
