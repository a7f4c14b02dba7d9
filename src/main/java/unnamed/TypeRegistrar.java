/*
 * On class load, registers a nested tagged property description for FieldInfo with CodecRegistry
 * and exposes one shared encoder instance. Its encode never returns normally: a null object
 * reaches throw null, which raises a NullPointerException, and any other object raises a
 * ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class TypeRegistrar implements ValueEncoder {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();
    static {
        Class<FieldInfo> first = FieldInfo.class;
        Class<FieldInfo> second = FieldInfo.class;
        Class<FieldInfo> third = FieldInfo.class;
        // Registers FieldInfo under tags 4, 3 and 2, outermost first, nested around a TagValue
        // of 1.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class,
                CodecRegistry.tagged(CodecRegistry.property(third,
                        CodecRegistry.tagged(CodecRegistry.property(second,
                                CodecRegistry.tagged(CodecRegistry.property(first, new TagValue(1)), 2)), 3)), 4)));
    }
    @Override public void encode(Object o, Object ctx) {
        if (o == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
