/*
 * A single shared ObjectEncoder whose static initializer registers a nested Protobuf property
 * chain through CodecRegistry. encode never returns normally: a null value raises
 * NullPointerException and any other value raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ValidatorRegistry implements ObjectEncoder {

    public static final ValidatorRegistry INSTANCE = new ValidatorRegistry();

    // Builds the chain of tags 1 to 8 and registers it.
    static {
        // The innermost property wraps TagValue(1), and each withNextTag layer outward adds the
        // next number, so 8 ends up outermost before the final property call and keep.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
