/*
 * Protobuf lite message holding two optional submessages, with a bit field that records which were
 * set. parseFrom and newBuilder both start from the single default instance, and the protobuf
 * runtime reaches everything else through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessage4 extends GeneratedMessageLite {
    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();
    /**
     * Presence bits: bit 1 is set once the first submessage is assigned.
     */
    private int zzb;
    private ValueMessage zzd;
    private SettingsMessage zze;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage4 parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static ConfigMessage4Builder newBuilder() {
        return (ConfigMessage4Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow the runtime's MethodToInvoke order: 0 reports the message as already
        // initialized, 2 gives the schema, 3 a new mutable instance, 4 a builder, 5 the default
        // instance and 6 a parser; any other ordinal, including 1, returns null.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ConfigMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Never returns null: an unset field reads as the submessage's default instance.
     */
    public final ValueMessage getFirstField() {
        return this.zzd == null ? ValueMessage.getDefaultInstance() : this.zzd;
    }

    public final SettingsMessage getSecondField() {
        return this.zze == null ? SettingsMessage.getDefaultInstance() : this.zze;
    }

    public final void setFirstField(ValueMessage valueMessage) {
        this.zzd = valueMessage;
        this.zzb |= 1;
    }
}
