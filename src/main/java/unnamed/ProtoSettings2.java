/*
 * A protobuf-lite message on Tink's shaded runtime that holds a string label, a byte payload and
 * an integer type code. Static setters change a given instance in place. newBuilder starts from
 * the shared default instance, either empty or merged from a prototype, and parseFrom decodes
 * bytes against that default. dynamicMethod answers the runtime's requests by the ordinal of
 * MethodToInvoke.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class ProtoSettings2 extends GeneratedMessageLite {
    /**
     * Registered in the static block so the runtime can look up the default instance by its class.
     */
    private static final ProtoSettings2 DEFAULT_INSTANCE;
    private String label = "";
    private ByteString payload = ByteString.EMPTY;
    private int typeCode;

    static {
        ProtoSettings2 protoSettings = new ProtoSettings2();
        DEFAULT_INSTANCE = protoSettings;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings2.class, protoSettings);
    }

    public static void setLabel(ProtoSettings2 protoSettings, String str) {
        // A null label throws NullPointerException before the field changes, and so does a null
        // payload below.
        Objects.requireNonNull(str);
        protoSettings.label = str;
    }

    public static void setPayload(ProtoSettings2 protoSettings, ByteString byteStringValue) {
        Objects.requireNonNull(byteStringValue);
        protoSettings.payload = byteStringValue;
    }

    public static void setTypeCode(ProtoSettings2 protoSettings, int i) {
        // The stored value is the argument minus 2. For example, passing 3 stores 1.
        protoSettings.typeCode = i - 2;
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettingsBuilder newBuilder(ProtoSettings2 prototype) {
        GeneratedMessageLite.Builder builder = DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(prototype);
        return (ProtoSettingsBuilder) builder;
    }

    public static ProtoSettings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoSettings2 parseFrom(byte[] bytes, ExtensionRegistryLite extensionSet) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionSet);
    }

    public final ByteString getPayload() {
        return this.payload;
    }

    public final int getTypeCode() {
        // The stored code is read back through TypeCodes.fromValue, and a result of 0 is reported
        // as 1.
        int code = TypeCodes.fromValue(this.typeCode);
        if (code == 0) {
            return 1;
        }
        return code;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinal 0 returns the memoized is-initialized flag, 2 the message info, 3 a new mutable
        // instance, 4 a new builder, 5 the default instance and 6 a parser.
        int i2 = method.ordinal();
        if (i2 == 2) {
            return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new ProtoSettings2();
        }
        if (i2 == 4) {
            return new ProtoSettingsBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 0) {
            // Returning 1 tells the runtime the message is always initialized.
            return (byte) 1;
        }
        if (i2 == 6) {
            return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
        }
        // Ordinal 1 and any ordinal above 6 return null.
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label;
    }
}
