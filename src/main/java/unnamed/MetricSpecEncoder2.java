/*
 * Registers a MetricSpec binding with CodecRegistry when the class loads, and offers one shared
 * encoder instance.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class MetricSpecEncoder2 implements ObjectEncoder {
    /**
     * One instance is enough because the encoder keeps no fields of its own.
     */
    public static final MetricSpecEncoder2 INSTANCE = new MetricSpecEncoder2();

    @Override
    public final void encode(Object r, Object o) {
        if (r == null) {
            EncoderContext objectEncoderContext = (EncoderContext) o;
            throw null;
        }
        throw new ClassCastException();
    }
static {
    // The calls nest three deep: the innermost binds MetricSpec to TagValue 1, tags 2 and then 3
    // wrap it, and only the outermost result is registered.
    CodecRegistry.register(CodecRegistry.bind(MetricSpec.class, CodecRegistry.tag(CodecRegistry.bind(MetricSpec.class, CodecRegistry.tag(CodecRegistry.bind(MetricSpec.class, new TagValue(1)), 2)), 3)));
}
}
