/*
 * Firebase ObjectEncoder whose class setup registers four MetricSpec annotations with
 * CodecRegistry under tags 1 to 4. Its encode method throws on every path instead of writing
 * fields.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ConsumerCaster implements ObjectEncoder {
    public static final ConsumerCaster INSTANCE = new ConsumerCaster();

    static {
        Class<unnamed.MetricSpec> metricSpecClass = unnamed.MetricSpec.class;
        Class<unnamed.MetricSpec> metricSpecClass2 = unnamed.MetricSpec.class;
        Class<unnamed.MetricSpec> metricSpecClass3 = unnamed.MetricSpec.class;
        // The calls are nested from the inside out: TagValue(1) is annotated first, and withTag
        // then attaches tags 2, 3 and 4 in turn before build runs once on the outermost result.
        unnamed.CodecRegistry.build(unnamed.CodecRegistry.withAnnotation(unnamed.MetricSpec.class, unnamed.CodecRegistry.withTag(unnamed.CodecRegistry.withAnnotation(metricSpecClass3, unnamed.CodecRegistry.withTag(unnamed.CodecRegistry.withAnnotation(metricSpecClass2, unnamed.CodecRegistry.withTag(unnamed.CodecRegistry.withAnnotation(metricSpecClass, new unnamed.TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null first argument casts the context, which throws ClassCastException only for a
        // non-null object of another type, and then throw null raises NullPointerException. Any
        // non-null object goes straight to ClassCastException.
        if (obj == null) {
            com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
