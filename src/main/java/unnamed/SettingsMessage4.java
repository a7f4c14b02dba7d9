/*
 * Protobuf lite message with label, flag, count and list fields, of which only the label and the
 * enabled flag have public getters. parseFrom reads a stream against the registered default
 * instance. dynamicMethod answers the protobuf runtime's requests for schema info, new instances,
 * builders, the default instance and a parser.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class SettingsMessage4 extends GeneratedMessageLite {
    private static final SettingsMessage4 DEFAULT_INSTANCE = new SettingsMessage4();
    private int bitField0;
    private boolean enabled;
    private boolean locked;
    private int maxCount;
    private boolean muted;
    private boolean visible;
    private String label_ = "";
    private Internal.ProtobufList items_ = GeneratedMessageLite.emptyProtobufList();

    static {
        // Registering the default instance lets the protobuf runtime look it up by class.
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage4.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage4 parseFrom(InputStream stream, ExtensionRegistryLite extensions) throws InvalidProtocolBufferException {
        // Malformed input surfaces as InvalidProtocolBufferException.
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, CodedInputStream.newInstance(stream), extensions);
        return (SettingsMessage4) message;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow GeneratedMessageLite.MethodToInvoke. 0 reports initialized state, 2
        // builds the message info, 3 makes a new instance, 4 a builder, 5 returns the default
        // instance and 6 a parser; 1 and any other ordinal return null.
        int i2 = method.ordinal();
        if (i2 == 2) {
            Object[] objects = {"", "", "", "", "", FieldVerifier.INSTANCE, "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else if (i2 == 3) {
            return new SettingsMessage4();
        } else {
            if (i2 != 4) {
                if (i2 != 5) {
                    if (i2 == 0) {
                        // Returning 1 reports the message as initialized.
                        return (byte) 1;
                    }
                    // A new parser is built on every call rather than cached.
                    return i2 != 6 ? null : new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return DEFAULT_INSTANCE;
            }
            return new SettingsMessage4Builder(DEFAULT_INSTANCE);
        }
    }

    public final String getLabel() {
        return label_;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
