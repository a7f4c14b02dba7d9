/*
 * Firebase ObjectEncoder singleton whose class initializer registers one ConfigMessage5 property
 * descriptor. encode throws for every input.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeSchemaRegistrarC implements ObjectEncoder {
    public static final TypeSchemaRegistrarC INSTANCE = new TypeSchemaRegistrarC();

    static {
        // A single layer holding ArityFactory(1), with no index wrapper.
        CodecRegistry.install(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)));
    }

    @Override
    public final void encode(Object value, Object contextObject) {
        if (value == null) {
            EncoderContext context = (EncoderContext) contextObject;
            throw null;
        }
        throw new ClassCastException();
    }
}
