package unnamed;

public final class ClassSchemaRegistry implements bt3 {
    public static final ClassSchemaRegistry INSTANCE = new ClassSchemaRegistry();

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            ct3 context = (ct3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecRegistry.register(CodecRegistry.forClass(ProtobufAttribute.class, new FieldSpec(1)));
    }
}
