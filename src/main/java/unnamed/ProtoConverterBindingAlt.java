package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ProtoConverterBindingAlt implements ValueEncoder {
    public static final ProtoConverterBindingAlt INSTANCE = new ProtoConverterBindingAlt();

    static {
        Class<EncodedEvent> type = EncodedEvent.class;
        Class<EncodedEvent> type1 = EncodedEvent.class;
        CodecRegistry.keep(CodecRegistry.property(EncodedEvent.class, CodecRegistry.withNextTag(CodecRegistry.property(type1, CodecRegistry.withNextTag(CodecRegistry.property(type, new FieldTagMarker(1)), 2)), 3)));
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
