package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ClassRegistrar22 implements ValueEncoder {
    public static final ClassRegistrar22 INSTANCE = new ClassRegistrar22();

    static {
        // FieldInfo is wrapped three times: TagValue(1) innermost, then index 2, then index 3.
        // Registration happens once, at class initialization.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class,
                CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class,
                        CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    // Never encodes: a null value fails on the null throw, any other value on the cast.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
