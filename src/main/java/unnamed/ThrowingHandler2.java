package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingHandler2 implements ObjectEncoder {
    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    static {
        // Runs once at class initialization, after INSTANCE is created, to register the FieldInfo
        // mapping.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, new TagValue(1)));
    }

    // Always fails: a null value ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void encode(Object value, Object ctx) {
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
