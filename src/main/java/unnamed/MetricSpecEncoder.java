package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/** Encoder that is never expected to run: a null value fails with a NullPointerException, anything else with a ClassCastException. */
public final class MetricSpecEncoder implements ObjectEncoder {
    public static final MetricSpecEncoder INSTANCE = new MetricSpecEncoder();

    static {
        // Runs at class load after INSTANCE exists, registering TagValue(1) wrapped with index
        // 2.
        CodecRegistry.register(CodecRegistry.ofType(MetricSpec.class, CodecRegistry.withIndex(CodecRegistry.ofType(MetricSpec.class, new TagValue(1)), 2)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
