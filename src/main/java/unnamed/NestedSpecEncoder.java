package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class NestedSpecEncoder implements ValueEncoder {
    public static final NestedSpecEncoder INSTANCE = new NestedSpecEncoder();

    static {
        // Registers the nested mapping when the class loads.
        CodecRegistry.register(CodecRegistry.withFactory(MetricSpec.class, CodecRegistry.withDepth(CodecRegistry.withFactory(MetricSpec.class, new TagValue(1)), 2)));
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
