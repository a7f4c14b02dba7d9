/*
 * Registers a single MetricSpec binding tagged TagValue(1) in CodecRegistry when the class loads,
 * and exposes one shared encoder instance.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;

public final class DefaultBindingRegistrar implements Encoder {
    public static final DefaultBindingRegistrar INSTANCE = new DefaultBindingRegistrar();

    static {
        CodecRegistry.register(CodecRegistry.bind(MetricSpec.class, new TagValue(1)));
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
