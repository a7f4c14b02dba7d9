package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class ServiceRegistrar2 implements FieldEncoder {
    public static final ServiceRegistrar2 INSTANCE = new ServiceRegistrar2();

    static {
        // Runs once at class load. It registers a single descriptor that nests tagged annotations,
        // numbered 1 at the innermost through 7 at the outermost.
        Class<Protobuf> level1 = Protobuf.class;
        Class<Protobuf> level2 = Protobuf.class;
        Class<Protobuf> level3 = Protobuf.class;
        Class<Protobuf> level4 = Protobuf.class;
        Class<Protobuf> level5 = Protobuf.class;
        Class<Protobuf> level6 = Protobuf.class;
        CodecRegistry.register(CodecRegistry.property(Protobuf.class,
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
