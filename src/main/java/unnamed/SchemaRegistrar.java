/*
 * ObjectEncoder whose static setup runs CodecRegistry.build once when the class loads and discards
 * the result. encode never writes output: a null value throws NullPointerException, and any other
 * value throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class SchemaRegistrar implements ObjectEncoder {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        // The innermost Protobuf attribute carries TagValue(1), and each outer
        // withTag/withAttribute pair adds the next tag, up to 7, for seven attributes in all.
        CodecRegistry.build(CodecRegistry.withAttribute(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.withAttribute(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.withAttribute(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.withAttribute(Protobuf.class, CodecRegistry.withTag(CodecRegistry.withAttribute(Protobuf.class, CodecRegistry.withTag(CodecRegistry.withAttribute(Protobuf.class, CodecRegistry.withTag(CodecRegistry.withAttribute(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object encoderContext) {
        // The encoded type is never instantiated, so any non-null value has the wrong type.
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext)encoderContext;
            // Throwing null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
