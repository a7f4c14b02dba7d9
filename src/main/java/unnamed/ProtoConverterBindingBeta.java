package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ProtoConverterBindingBeta implements ValueEncoder {
    public static final ProtoConverterBindingBeta INSTANCE = new ProtoConverterBindingBeta();

    static {
        Class<EncodedRecord> type = EncodedRecord.class;
        Class<EncodedRecord> type1 = EncodedRecord.class;
        CodecRegistry.keep(CodecRegistry.property(EncodedRecord.class, CodecRegistry.withNextTag(CodecRegistry.property(type1, CodecRegistry.withNextTag(CodecRegistry.property(type, new FieldNumberMarker(1)), 2)), 3)));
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
