package unnamed;

public final class TypeAdapterBinder implements bt3 {
    public static final TypeAdapterBinder INSTANCE = new TypeAdapterBinder();

    static {
        Class cls4 = FieldInfo.class;
        Class cls3 = FieldInfo.class;
        Class cls2 = FieldInfo.class;
        Class cls = FieldInfo.class;
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(cls, CodecRegistry.tag(CodecRegistry.property(cls2, CodecRegistry.tag(CodecRegistry.property(cls3, CodecRegistry.tag(CodecRegistry.property(cls4, new ArgBox(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            ct3 context = (ct3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
