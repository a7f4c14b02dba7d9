package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class CastChecker implements ValueEncoder {
    public static final CastChecker INSTANCE = new CastChecker();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        CodecRegistry.keep(CodecRegistry.property(FieldTag.class, CodecRegistry.withNextTag(CodecRegistry.property(tagType2, CodecRegistry.withNextTag(CodecRegistry.property(tagType, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        // Every value is rejected: null fails with a NullPointerException, anything else as the wrong type.
        if (object == null) {
            EncoderContext encoderContext = (EncoderContext) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
