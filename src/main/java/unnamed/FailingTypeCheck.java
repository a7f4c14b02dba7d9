package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class FailingTypeCheck implements ObjectEncoder {
    public static final FailingTypeCheck INSTANCE = new FailingTypeCheck();

    static {
        Class<FieldAnnotation> annotationClass = FieldAnnotation.class;
        CodecRegistry.register(CodecRegistry.property(FieldAnnotation.class,
                CodecRegistry.tagged(CodecRegistry.property(annotationClass, new FieldTag(1)), 2)));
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
