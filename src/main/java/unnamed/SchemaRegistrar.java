package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class SchemaRegistrar implements ObjectEncoder {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Class<ProtobufAttribute> type0 = ProtobufAttribute.class;
        Class<ProtobufAttribute> type1 = ProtobufAttribute.class;
        Class<ProtobufAttribute> type2 = ProtobufAttribute.class;
        Class<ProtobufAttribute> type3 = ProtobufAttribute.class;
        Class<ProtobufAttribute> type4 = ProtobufAttribute.class;
        Class<ProtobufAttribute> type5 = ProtobufAttribute.class;
        CodecRegistry.build(CodecRegistry.withAttribute(ProtobufAttribute.class,
                CodecRegistry.withTag(CodecRegistry.withAttribute(type5,
                CodecRegistry.withTag(CodecRegistry.withAttribute(type4,
                CodecRegistry.withTag(CodecRegistry.withAttribute(type3, CodecRegistry.withTag(CodecRegistry.withAttribute(type2, CodecRegistry.withTag(CodecRegistry.withAttribute(type1, CodecRegistry.withTag(CodecRegistry.withAttribute(type0, new AttributeValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The encoded type is never instantiated, so any non-null value has the wrong type.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
            // throw null raises NullPointerException, so a null value fails too.
            throw null;
        }
        throw new ClassCastException();
    }
}
