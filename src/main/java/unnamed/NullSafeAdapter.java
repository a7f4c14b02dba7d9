/*
 * Provides one shared encoder instance; its static initializer builds a MetricSpec property
 * description from tag 1 with a next tag of 2 and passes it to CodecRegistry.keep.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class NullSafeAdapter implements ValueEncoder {
    public static final NullSafeAdapter INSTANCE = new NullSafeAdapter();

    static {
        CodecRegistry.keep(CodecRegistry.property(MetricSpec.class, CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class, new ProtoTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
