package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ReflectionRegistrar2 implements ObjectEncoder {

    public static final ReflectionRegistrar2 INSTANCE = new ReflectionRegistrar2();

    // Runs the chained calls for indexes 1 to 5; the result is not kept.
    static {
        // Runs once on class load, innermost first: attach with value 1, then link with 2, and so
        // on up to 5, then finish.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                        CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                                        CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    // Always throws.
    @Override
    public final void encode(Object value, Object objectEncoderContext) {
        if (value == null) {
            // The cast runs first, so a null value with a non-EncoderContext context throws
            // ClassCastException. Otherwise throw null raises NullPointerException.
            EncoderContext context = (EncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
