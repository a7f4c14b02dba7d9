/*
 * Value encoder with no normal return from encode. A null value raises NullPointerException, and
 * any other value raises ClassCastException. Its static block builds a Protobuf property chain
 * from TagValue(1) and withNextTag(..., 2).
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingConsumer implements ValueEncoder {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    // Builds the field descriptor; the result is not kept.
    static {
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)));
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
