/*
 * A protobuf-lite message with an int key size and an AesCmacParams field, built on the shaded
 * protobuf runtime bundled with Tink. The runtime drives the message through dynamicMethod, which
 * hands back the builder, parser, schema info and default instance. newBuilder and parseFrom both
 * start from the single registered default instance.
 */
package unnamed;

import com.google.crypto.tink.proto.AesCmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyProto extends GeneratedMessageLite {

    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;

    private static final KeyProto DEFAULT_INSTANCE = new KeyProto();

    static {
        // Registering the default instance lets the runtime find it by class when building or
        // parsing messages.
        GeneratedMessageLite.registerDefaultInstance(KeyProto.class, DEFAULT_INSTANCE);
    }

    public static KeyProtoBuilder newBuilder() {
        return (KeyProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Field names are looked up by name through the schema info below.
    private int keySize_;

    /**
     * A null value means the field was never set. getParams then returns the AesCmacParams default
     * instance instead of null.
     */
    private AesCmacParams params_;

    public static KeyProto parseFrom(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public final void clearKeySize() {
        this.keySize_ = 32;
    }

    public final void setParams(AesCmacParams params2) {
        this.params_ = params2;
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final AesCmacParams getParams() {
        AesCmacParams params2 = this.params_;
        return params2 == null ? AesCmacParams.getDefaultInstance() : params2;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The ordinals follow MethodToInvoke's declaration order. Code 0 asks for the memoized
        // initialized flag, and returning 1 reports the message as always initialized. Code 1 sets
        // that flag and needs no result.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order, so keySize_ maps to field 1
                // and params_ to field 2.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new KeyProto();
            case 4:
                return new KeyProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER builds the parser at most once
                // across threads.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                CryptoPrimitiveAdapter.unsupported();
                return null;
        }
    }

    private static volatile Parser PARSER;
}
