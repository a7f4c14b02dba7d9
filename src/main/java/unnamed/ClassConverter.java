/*
 * Provides one shared ValueEncoder instance; loading the class registers in CodecRegistry a nested
 * description of MetricSpec built up with tags 1, 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ClassConverter implements ValueEncoder {

    public static final ClassConverter INSTANCE = new ClassConverter();

    static {
        // Each describe call wraps the one inside it, so the innermost description carries
        // TagValue(1) and the outer layers add tag 2 and then tag 3.
        CodecRegistry.register(CodecRegistry.describe(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.describe(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.describe(MetricSpec.class, new TagValue(1)), 2)), 3)));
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
