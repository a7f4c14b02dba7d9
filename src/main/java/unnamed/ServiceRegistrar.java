/*
 * Value encoder singleton whose class setup registers MetricSpec property descriptors with
 * CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ServiceRegistrar implements ValueEncoder {

    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    static {
        // Nests four MetricSpec properties, the innermost built with TagValue(1) and each outer
        // one wrapped by withNextTag with 2, 3 and 4 in turn, then passes the result to
        // CodecRegistry.keep.
        CodecRegistry.keep(CodecRegistry.property(MetricSpec.class,
                CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
                        CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class,
                                CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
