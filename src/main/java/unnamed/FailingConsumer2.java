/*
 * A shared, stateless value encoder whose encode always throws: a NullPointerException from throw
 * null for a null key, a ClassCastException for any other key.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class FailingConsumer2 implements ValueEncoder {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    @Override
    public final void encode(final Object key, final Object params) {
        if (key == null) {
            final EncodingContext context = (EncodingContext) params;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once at class load, registering a MetricSpec binding nested under tags 1, 2 and 3.
        CodecRegistry.register(CodecRegistry.bind(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.bind(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.bind(MetricSpec.class, new TagValue(1)), 2)), 3)));
    }
}
