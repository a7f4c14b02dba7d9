/*
 * A singleton ValueEncoder whose static initialization builds a codec descriptor for MetricSpec,
 * with bindings tagged 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public final class ProtoClassRegistrarB implements ValueEncoder {
    public static final ProtoClassRegistrarB INSTANCE;

    static {
        INSTANCE = new ProtoClassRegistrarB();
        // The inner binding carries tag 1, and the outer binding wraps it with tag 2.
        CodecRegistry.build(CodecRegistry.bind(MetricSpec.class,
                CodecRegistry.withTag(CodecRegistry.bind(MetricSpec.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ValueEncoderContext context = (ValueEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
