package unnamed;

public final class ServiceRegistrar2 implements FieldEncoder {
    public static final ServiceRegistrar2 INSTANCE = new ServiceRegistrar2();

    static {
        // Runs once at class load. It registers a single descriptor that nests tagged annotations,
        // numbered 1 at the innermost through 7 at the outermost.
        Class<ProtoFieldTag> level1 = ProtoFieldTag.class;
        Class<ProtoFieldTag> level2 = ProtoFieldTag.class;
        Class<ProtoFieldTag> level3 = ProtoFieldTag.class;
        Class<ProtoFieldTag> level4 = ProtoFieldTag.class;
        Class<ProtoFieldTag> level5 = ProtoFieldTag.class;
        Class<ProtoFieldTag> level6 = ProtoFieldTag.class;
        CodecRegistry.register(CodecRegistry.property(ProtoFieldTag.class,
                CodecRegistry.withTag(CodecRegistry.property(level6,
                CodecRegistry.withTag(CodecRegistry.property(level5,
                CodecRegistry.withTag(CodecRegistry.property(level4, CodecRegistry.withTag(CodecRegistry.property(level3, CodecRegistry.withTag(CodecRegistry.property(level2, CodecRegistry.withTag(CodecRegistry.property(level1, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    /**
     * Never returns normally. A null obj throws NullPointerException via throw null, and anything
     * else throws ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
