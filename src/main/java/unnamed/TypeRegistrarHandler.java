/*
 * Singleton ObjectEncoder whose class initialization registers, with CodecRegistry, a
 * ConfigMessage5 property built by nesting three property and wrap calls. The wrap values go 2
 * then 3 outward, around an innermost ArityFactory(1).
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistrarHandler implements ObjectEncoder {
    public static final TypeRegistrarHandler INSTANCE = new TypeRegistrarHandler();

    static {
        // Runs once, during class initialization, right after INSTANCE is created, so the
        // registration is in place before the encoder can be used.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)));
    }

    // Always fails: a null value ends in a NullPointerException, any other in a ClassCastException.
    @Override
    public final void encode(Object obj, Object encoderContext) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
