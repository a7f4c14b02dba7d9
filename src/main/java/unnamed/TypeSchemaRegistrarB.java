package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeSchemaRegistrarB implements ObjectEncoder {
    public static final TypeSchemaRegistrarB INSTANCE = new TypeSchemaRegistrarB();

    static {
        Class<ConfigMessage5> type = ConfigMessage5.class;
        Class<ConfigMessage5> type2 = ConfigMessage5.class;
        Class<ConfigMessage5> type3 = ConfigMessage5.class;
        CodecRegistry.install(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withConfigIndex(CodecRegistry.property(type3,
                        CodecRegistry.withConfigIndex(CodecRegistry.property(type2,
                                CodecRegistry.withConfigIndex(CodecRegistry.property(type, new ArityFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object contextObject) {
        // Never returns: null gives NullPointerException, anything else ClassCastException.
        if (value == null) {
            EncoderContext context = (EncoderContext) contextObject;
            throw null;
        }
        throw new ClassCastException();
    }
}
