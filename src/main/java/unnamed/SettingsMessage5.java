/*
 * Protocol buffer lite message holding one ByteString payload. A single default instance is made
 * and registered when the class loads. The builder, the parser and the generic dynamicMethod
 * dispatch all start from that instance, so parseFrom and newBuilder rely on the registration
 * having run. The payload starts as ByteString.EMPTY and is replaced through setPayload.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class SettingsMessage5 extends GeneratedMessageLite {
    public static final int TAG_NUMBER;
    private static final SettingsMessage5 DEFAULT_INSTANCE;
    private int bitField;
    private ByteString payload;

    static {
        SettingsMessage5 settingsMessage5 = new SettingsMessage5();
        DEFAULT_INSTANCE = settingsMessage5;
        TAG_NUMBER = 0;
        // Registration lets the protobuf runtime find this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage5.class, settingsMessage5);
    }

    public SettingsMessage5() {
        ByteString empty = ByteString.EMPTY;
        this.payload = empty;
    }

    public static SettingsMessageBuilder newBuilder() {
        // The cast holds because dynamicMethod answers a builder request with a
        // SettingsMessageBuilder.
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage5 parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static void setPayload(SettingsMessage5 settingsMessage5, ByteString payload) {
        // A null payload throws here and leaves the message unchanged.
        Objects.requireNonNull(payload);
        settingsMessage5.payload = payload;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinal follows GeneratedMessageLite.MethodToInvoke: 0 reports the message as
        // initialized, 2 builds message info, 3 makes a new mutable instance, 4 a builder, 5
        // returns the default instance and 6 a new parser. Any other value, 1 included, returns
        // null.
        int i2 = method.ordinal();
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 == 0) {
                        return (byte) 1;
                    }
                    if (i2 == 6) {
                        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            }
            return new SettingsMessage5();
        }
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }

    public final int getBitField() {
        return this.bitField;
    }

    public final ByteString getPayload() {
        return this.payload;
    }
}
