/*
 * An ObjectEncoder singleton whose static initializer builds a CodecRegistry entry from MetricSpec
 * with a TagValue of 1 and index 2; its encode writes nothing and throws on every path.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class NullSafeThrower implements ObjectEncoder {
    public static final NullSafeThrower INSTANCE;

    static {
        INSTANCE = new NullSafeThrower();
        CodecRegistry.build(CodecRegistry.withProperty(MetricSpec.class, CodecRegistry.withIndex(CodecRegistry.withProperty(MetricSpec.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object NULL, Object obj) {
        if (NULL == null) {
            EncoderContext objectEncoderContext = (EncoderContext) obj;
            throw null;
        }
        throw new ClassCastException();
    }
}
