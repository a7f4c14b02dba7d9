package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistrar2 implements ObjectEncoder {
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    static {
        Class<ProtobufAttribute> firstType = ProtobufAttribute.class;
        Class<ProtobufAttribute> secondType = ProtobufAttribute.class;
        Class<ProtobufAttribute> thirdType = ProtobufAttribute.class;
        Class<ProtobufAttribute> fourthType = ProtobufAttribute.class;
        Class<ProtobufAttribute> fifthType = ProtobufAttribute.class;
        CodecRegistry.keep(CodecRegistry.property(ProtobufAttribute.class,
                CodecRegistry.withNextTag(CodecRegistry.property(fifthType,
                CodecRegistry.withNextTag(CodecRegistry.property(fourthType, CodecRegistry.withNextTag(CodecRegistry.property(thirdType, CodecRegistry.withNextTag(CodecRegistry.property(secondType, CodecRegistry.withNextTag(CodecRegistry.property(firstType, new TagAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
