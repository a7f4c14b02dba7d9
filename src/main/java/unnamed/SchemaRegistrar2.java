/*
 * Single shared ValueEncoder. Loading the class runs one CodecRegistry registration for
 * ConfigMessage5 that nests property descriptors with indexes 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class SchemaRegistrar2 implements ValueEncoder {
    public static final SchemaRegistrar2 INSTANCE = new SchemaRegistrar2();

    static {
        // Runs once at class initialisation, which happens no later than the first use of
        // INSTANCE.
        CodecRegistry.finish(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class,
                        CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object message, Object encoder) {
        // No message instance is encodable here; only null reaches the context cast.
        if (message == null) {
            EncoderContext ctx = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }
}
