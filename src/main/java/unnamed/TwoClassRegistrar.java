/*
 * Value encoder singleton whose class loading registers three nested MetricSpec annotations, tags
 * 1 to 3, with CodecRegistry. encode casts the context only when the value is null.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class TwoClassRegistrar implements ValueEncoder {
    public static final TwoClassRegistrar instance = new TwoClassRegistrar();

    static {
        CodecRegistry.register(CodecRegistry.annotateMetric(MetricSpec.class, CodecRegistry.metricWithTag(CodecRegistry.annotateMetric(MetricSpec.class, CodecRegistry.metricWithTag(CodecRegistry.annotateMetric(MetricSpec.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
