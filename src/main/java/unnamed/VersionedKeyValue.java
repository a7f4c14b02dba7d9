/*
 * Protobuf-lite message on Tink's shaded runtime with three fields: an int version, key bytes, and
 * AesCmacParams. The runtime drives it through dynamicMethod, which supplies field info, fresh
 * instances, builders, the shared default instance and a lazily created parser. parseFrom and
 * newBuilder both start from DEFAULT_INSTANCE.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite {
    /**
     * Wire field numbers: version is 1, key value is 2, params is 3.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int PARAMS_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private ByteString keyValue_;
    private AesCmacParams params_;
    private int version_;

    public VersionedKeyValue() {
        // Key bytes start as the empty ByteString rather than null.
        this.keyValue_ = ByteString.EMPTY;
    }

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering at class load lets the runtime look the default instance up by class.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    public static VersionedKeyValue parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setKeyValue(ByteString value) {
        this.keyValue_ = value;
    }

    public final void setParams(AesCmacParams value) {
        // getClass() throws NullPointerException for a null value before anything is stored.
        value.getClass();

        this.params_ = value;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the runtime's MethodToInvoke. Case 2 lists the field names
        // in field-number order for the runtime's schema.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fieldNames = new Object[]{"version_", "keyValue_", "params_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field creates at most one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Ordinals beyond 6 are passed to CryptoPrimitiveAdapter.unsupported(), and null
                // follows if that call returns.
                CryptoPrimitiveAdapter.unsupported();
                return null;
        }
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params = this.params_;
        // An unset params field reads as AesCmacParams' default instance, so callers never get
        // null here.
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }
}
