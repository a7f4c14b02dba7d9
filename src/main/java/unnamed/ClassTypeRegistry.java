package unnamed;

public final class ClassTypeRegistry implements bt3 {
    public static final ClassTypeRegistry INSTANCE = new ClassTypeRegistry();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            ct3 context = (ct3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
