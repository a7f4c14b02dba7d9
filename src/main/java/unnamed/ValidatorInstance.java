/*
 * A shared ValueEncoder whose class loading registers a chain of Protobuf descriptors. Its encode
 * never returns normally: it throws for null and non-null messages alike.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ValidatorInstance implements ValueEncoder {
    /**
     * Created during class initialization before the static block runs, because static
     * initializers run in source order.
     */
    public static final ValidatorInstance INSTANCE = new ValidatorInstance();

    static {
        // Registers, once at class load, a chain of Protobuf descriptors built from a
        // TagValue of 1 and then indexes 2 through 7.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object message, Object context) {
        if (message == null) {
            // The context cast runs first, so a context of another type raises ClassCastException
            // here.
            EncoderContext encoderContext = (EncoderContext) context;
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }

}
