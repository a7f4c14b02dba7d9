/*
 * A singleton FieldEncoder whose static initializer registers a descriptor built on MetricSpec
 * through CodecRegistry when the class loads.
 */
package unnamed;

public final class MessageFieldEncoder implements FieldEncoder {
    public static final MessageFieldEncoder INSTANCE = new MessageFieldEncoder();

    static {
        // The innermost field call takes TagValue(1). Each further level applies tag with the next
        // number, from 2 up to 7, and wraps the result in another field call on MetricSpec. The
        // outermost result goes to register.
        CodecRegistry.register(CodecRegistry.field(MetricSpec.class,
                CodecRegistry.tag(CodecRegistry.field(MetricSpec.class,
                CodecRegistry.tag(CodecRegistry.field(MetricSpec.class,
                CodecRegistry.tag(CodecRegistry.field(MetricSpec.class, CodecRegistry.tag(CodecRegistry.field(MetricSpec.class, CodecRegistry.tag(CodecRegistry.field(MetricSpec.class, CodecRegistry.tag(CodecRegistry.field(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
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
