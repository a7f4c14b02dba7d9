/*
 * Value encoder singleton whose encode always throws. A null value ends in a NullPointerException
 * from throw null, and any other value ends in a ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingHandler implements ValueEncoder {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        // Runs at class load. It nests Protobuf-annotation properties built with tags 1, 2, 3 and
        // 4 in turn and passes the outer result to CodecRegistry.keep.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(final Object obj, final Object o) {
        if (obj == null) {
            final EncoderContext encoderContext = (EncoderContext) o;
            throw null;
        }
        throw new ClassCastException();
    }
}
