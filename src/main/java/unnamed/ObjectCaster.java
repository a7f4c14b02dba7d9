package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Shared singleton whose convert never returns normally.
 */
public final class ObjectCaster implements ObjectEncoder {
    public static final ObjectCaster INSTANCE = new ObjectCaster();

    // Chains MetricSpec links with slots 2 and 3.
    static {
        // Static initializers run in textual order, so INSTANCE is already set when this runs.
        CodecRegistry.keep(CodecRegistry.property(MetricSpec.class, CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class, CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class, new TagValue(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object value, Object context) {
        // Every call fails: a null value throws NullPointerException, any other ClassCastException.
        if (value == null) {
            // The cast runs first, so a null value with a context of another type throws
            // ClassCastException.
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
