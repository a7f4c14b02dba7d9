package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ReflectionRegistry implements ObjectEncoder {

    /**
     * A single shared instance, created when the class is initialized, together with the
     * registration below.
     */
    public static final ReflectionRegistry INSTANCE;

    @Override
    public final void encode(Object value, Object context) {

        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }

        throw new ClassCastException();
    }

    static {
        ReflectionRegistry encoder = new ReflectionRegistry();
        INSTANCE = encoder;
        // Built inside out: TagValue(1) is annotated, then tagged 2, 3, 4 and 5 in turn, with
        // an annotate step after each tag. Only the outermost result is registered.
        CodecRegistry.register(CodecRegistry.annotate(MetricSpec.class,
                CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class,
                        CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class,
                                CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class,
                                        CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class,
                                                new TagValue(1)), 2)), 3)), 4)), 5)));
    }
}
