package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ObjectSerializer implements ValueEncoder {

    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    @Override
    public final void encode(Object instance, Object encoder) {
        if (instance == null) {
            EncoderContext context = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        Class<ProtobufAttribute> tClass = ProtobufAttribute.class;
        CodecRegistry.register(CodecRegistry.attach(ProtobufAttribute.class,
                CodecRegistry.withTag(CodecRegistry.attach(tClass, new IntArgument(1)), 2)));
    }
}
