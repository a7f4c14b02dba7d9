/*
 * Registers, when the class is first loaded, a nested MetricSpec binding in CodecRegistry, and
 * exposes one shared encoder instance.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;

public final class ChainedBindingRegistrar implements Encoder {
    public static final ChainedBindingRegistrar INSTANCE = new ChainedBindingRegistrar();

    static {
        // Builds six MetricSpec bindings nested inside one another. The innermost carries
        // TagValue(1), and each enclosing nest call adds the next number outward from 2 to 6, so
        // the outermost nesting uses 6.
        CodecRegistry.register(CodecRegistry.bind(MetricSpec.class,
                CodecRegistry.nest(CodecRegistry.bind(MetricSpec.class,
                CodecRegistry.nest(CodecRegistry.bind(MetricSpec.class,
                CodecRegistry.nest(CodecRegistry.bind(MetricSpec.class,
                CodecRegistry.nest(CodecRegistry.bind(MetricSpec.class,
                CodecRegistry.nest(CodecRegistry.bind(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
