package unnamed;

import com.google.firebase.encoders.ValueEncoder;

/**
 * Registers a factory-backed MetricSpec mapping when the class loads. accept throws for every
 * input.
 */
public final class SpecEncoder implements ValueEncoder {
    public static final SpecEncoder INSTANCE = new SpecEncoder();

    static {
        // Registers the mapping when the class loads.
        CodecRegistry.register(CodecRegistry.withFactory(MetricSpec.class, new TagValue(1)));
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
