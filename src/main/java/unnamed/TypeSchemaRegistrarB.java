/*
 * Firebase ObjectEncoder singleton whose class initializer registers a four-level ConfigMessage5
 * property descriptor with CodecRegistry. encode throws for every input: NullPointerException for
 * null, ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeSchemaRegistrarB implements ObjectEncoder {
    public static final TypeSchemaRegistrarB INSTANCE = new TypeSchemaRegistrarB();

    static {
        // Runs once, at class initialization. The innermost descriptor holds ArityFactory(1), and
        // withConfigIndex wraps it outward with indices 2, 3 and 4.
        CodecRegistry.install(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withConfigIndex(CodecRegistry.property(ConfigMessage5.class,
                        CodecRegistry.withConfigIndex(CodecRegistry.property(ConfigMessage5.class,
                                CodecRegistry.withConfigIndex(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)));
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
