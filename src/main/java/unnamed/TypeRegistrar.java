package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public final class TypeRegistrar implements ValueEncoder {
    public static final TypeRegistrar INSTANCE = new TypeRegistrar();
    static {
        Class<FieldInfo> first = FieldInfo.class;
        Class<FieldInfo> second = FieldInfo.class;
        Class<FieldInfo> third = FieldInfo.class;
        // Registers FieldInfo under tags 4, 3 and 2, outermost first, nested around an IntArgument
        // of 1.
        CodecRegistry.register(ClassMapper.of(FieldInfo.class,
                CodecRegistry.tagged(ClassMapper.of(third,
                        CodecRegistry.tagged(ClassMapper.of(second,
                                CodecRegistry.tagged(ClassMapper.of(first, new IntArgument(1)), 2)), 3)), 4)));
    }
    /**
     * Never returns normally. Null raises NullPointerException and anything else raises
     * ClassCastException.
     */
    @Override public void encode(Object o, Object ctx) {
        if (o == null) {
            EncoderContext context = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
