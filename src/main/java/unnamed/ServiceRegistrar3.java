package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class ServiceRegistrar3 implements ValueEncoder {
    public static final ServiceRegistrar3 INSTANCE = new ServiceRegistrar3();

    static {
        // Runs once, when this class is first initialized, such as the first read of INSTANCE.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)));
    }

    // Never encodes: a null value fails on the null throw, any other value on the cast.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
