/*
 * Firebase ObjectEncoder singleton whose class initializer registers nested FieldSpec property
 * descriptors with CodecRegistry. encode throws for every input: NullPointerException for null,
 * ClassCastException otherwise.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeSchemaRegistrarA implements ObjectEncoder {
    public static final TypeSchemaRegistrarA INSTANCE = new TypeSchemaRegistrarA();

    static {
        // Runs once, at class initialization. The innermost descriptor carries TagValue(1), and
        // each outer layer wraps it with index 2, then 3.
        CodecRegistry.install(CodecRegistry.property(FieldSpec.class,
                CodecRegistry.withIndex(CodecRegistry.property(FieldSpec.class,
                        CodecRegistry.withIndex(CodecRegistry.property(FieldSpec.class, new TagValue(1)), 2)), 3)));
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
