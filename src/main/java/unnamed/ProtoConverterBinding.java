package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ProtoConverterBinding implements ValueEncoder {
    public static final ProtoConverterBinding INSTANCE = new ProtoConverterBinding();

    static {
        Class<EncodedMessage> type = EncodedMessage.class;
        Class<EncodedMessage> type1 = EncodedMessage.class;
        Class<EncodedMessage> type2 = EncodedMessage.class;
        CodecRegistry.keep(CodecRegistry.property(EncodedMessage.class, CodecRegistry.withNextTag(CodecRegistry.property(type2, CodecRegistry.withNextTag(CodecRegistry.property(type1, CodecRegistry.withNextTag(CodecRegistry.property(type, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
