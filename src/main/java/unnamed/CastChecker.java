/*
 * Implements a value encoder whose encode method never returns normally. Its static block builds a
 * chain of Protobuf tag properties and hands it to CodecRegistry.keep.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastChecker implements ValueEncoder {
    public static final CastChecker INSTANCE = new CastChecker();

    static {
        // Built from the inside out: a Protobuf property holding tag 1, then withNextTag 2, then
        // withNextTag 3, with each step wrapped in a further Protobuf property.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object object2) {
        // Every value is rejected: null fails with a NullPointerException, anything else as the wrong type.
        if (object == null) {
            EncoderContext encoderContext = (EncoderContext) object2;
            throw null;
        }
        throw new ClassCastException();
    }
}
