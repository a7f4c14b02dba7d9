package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ThreeTagRecordEncoder implements ValueEncoder {
    public static final ThreeTagRecordEncoder INSTANCE = new ThreeTagRecordEncoder();

    static {
        // Registers the tagged mapping when the class loads.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Never encodes: a null value throws, anything else is rejected.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
