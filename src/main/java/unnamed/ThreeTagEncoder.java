package unnamed;

import com.google.firebase.encoders.ValueEncoder;

/**
 * Its only effect is the mapping registered when the class loads; accept always throws.
 */
public final class ThreeTagEncoder implements ValueEncoder {
    public static final ThreeTagEncoder INSTANCE = new ThreeTagEncoder();

    static {
        // Registers the tagged mapping when the class loads.
        // Built inside out: TagValue(1) is mapped over FieldInfo, then tagged 2, mapped again, and
        // tagged 3.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Never encodes: a null value throws, anything else is rejected.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
