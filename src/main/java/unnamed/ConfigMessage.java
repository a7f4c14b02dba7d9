/*
 * Protobuf-lite message with an int count, an optional submessage and a bytes field, registered as
 * the default instance for its class. Static setters write fields directly; this is only valid on
 * instances from newBuilder or a parser, never on the shared default. dynamicMethod answers the
 * runtime's requests for schema info, new instances, builders, the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

import java.util.Objects;

public final class ConfigMessage extends GeneratedMessageLite {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    // Field names are resolved reflectively by the message schema.
    private int zzd;
    private int zze;
    private GcMessage zzf;
    private ByteString zzg = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static void setSubmessage(ConfigMessage message, GcMessage submsg) {
        message.zzf = submsg;
        // Bit 0 of zzd records that the submessage is present, so the runtime can tell an unset
        // field from one set to a default value.
        message.zzd |= 1;
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TypedMessageHolder newBuilder() {
        // createBuilder dispatches to dynamicMethod with NEW_BUILDER, which returns a
        // TypedMessageHolder, so this cast holds.
        return (TypedMessageHolder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setBytes(ConfigMessage message, ByteString literalByteString) {
        // A null value is rejected up front; the field starts as ByteString.EMPTY, so getBytes
        // never returns null.
        Objects.requireNonNull(literalByteString);
        message.zzg = literalByteString;
    }

    public final int getCount() {
        return this.zze;
    }

    public final GcMessage getSubmessage() {
        GcMessage gcMsg = this.zzf;
        // An unset submessage reads as GcMessage's default instance, so this getter never returns
        // null.
        return gcMsg == null ? GcMessage.getDefaultInstance() : gcMsg;
    }

    public final ByteString getBytes() {
        return this.zzg;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke: 0 returns 1 (memoized as initialized), 2 builds message
        // info, 3 a new instance, 4 a builder, 5 the default instance and 6 a parser. Ordinal 1
        // and any other value fall through to null.
        int i3 = method.ordinal();
        if (i3 != 2) {
            if (i3 != 3) {
                if (i3 != 4) {
                    if (i3 != 5) {
                        if (i3 == 0) {
                            return (byte) 1;
                        }
                        if (i3 == 6) {
                            return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new TypedMessageHolder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage();
        }
        Object[] objArr = {"", "", "", ""};
        ConfigMessage defaultInstance = DEFAULT_INSTANCE;
        return newMessageInfo(defaultInstance, "", objArr);
    }
}
