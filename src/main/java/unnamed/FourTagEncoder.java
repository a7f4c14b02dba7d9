package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Encoder that is never expected to run: a null value fails with a NullPointerException, anything else with a ClassCastException. */
public final class FourTagEncoder implements ObjectEncoder {
    public static final FourTagEncoder INSTANCE = new FourTagEncoder();

    static {
        // Runs at class load after INSTANCE exists. TagValue(1) is wrapped with tags 2, 3 and 4 in
        // turn, then registered.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            // This cast runs first, so a wrongly typed context throws ClassCastException instead
            // of NullPointerException.
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
