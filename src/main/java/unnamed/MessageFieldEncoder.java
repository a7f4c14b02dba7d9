package unnamed;

public final class MessageFieldEncoder implements FieldEncoder {
    public static final MessageFieldEncoder INSTANCE = new MessageFieldEncoder();

    static {
        Class<MetricSpec> specClass1 = MetricSpec.class;
        Class<MetricSpec> specClass2 = MetricSpec.class;
        Class<MetricSpec> specClass3 = MetricSpec.class;
        Class<MetricSpec> specClass4 = MetricSpec.class;
        Class<MetricSpec> specClass5 = MetricSpec.class;
        Class<MetricSpec> specClass6 = MetricSpec.class;
        CodecRegistry.register(CodecRegistry.field(MetricSpec.class,
                CodecRegistry.tag(CodecRegistry.field(specClass6,
                CodecRegistry.tag(CodecRegistry.field(specClass5,
                CodecRegistry.tag(CodecRegistry.field(specClass4, CodecRegistry.tag(CodecRegistry.field(specClass3, CodecRegistry.tag(CodecRegistry.field(specClass2, CodecRegistry.tag(CodecRegistry.field(specClass1, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
