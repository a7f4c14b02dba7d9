/*
 * A singleton ValueEncoder whose class initialization registers a chain of ConfigMessage5
 * properties with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class RegistryInitializer implements ValueEncoder {
    public static final RegistryInitializer INSTANCE = new RegistryInitializer();

    static {
        // Runs once, on class initialization. The innermost property is built from
        // ArityFactory(1), and each outer property wraps the previous result through withIndex
        // with 2, 3 and then 4 before the outermost one is registered.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)));
    }

    // Never encodes: a null value fails with a NullPointerException, any other with a ClassCastException.
    @Override
    public void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
