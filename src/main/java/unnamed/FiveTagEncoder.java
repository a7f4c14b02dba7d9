package unnamed;

import com.google.firebase.encoders.ValueEncoder;

/**
 * Its only effect is the mapping registered when the class loads; accept always throws.
 */
public final class FiveTagEncoder implements ValueEncoder {
    public static final FiveTagEncoder INSTANCE = new FiveTagEncoder();

    static {
        // Registers the tagged mapping when the class loads.
        // Built inside out: TagValue(1) is mapped over FieldInfo, then tagged 2, 3, 4 and 5, with a
        // map over FieldInfo around each tag.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class,
                CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)), 4)), 5)));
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
