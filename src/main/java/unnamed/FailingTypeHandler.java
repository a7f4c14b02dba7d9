package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class FailingTypeHandler implements ObjectEncoder {
    public static final FailingTypeHandler INSTANCE = new FailingTypeHandler();

    static {
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)));
    }

    // never encodes anything: a null value fails with a NullPointerException, any other with a ClassCastException
    @Override
    public final void encode(Object obj, Object ctx) {
        if (obj == null) {
            // The cast runs before the throw, so a null value with a context that is not an EncoderContext
            // fails with ClassCastException instead.
            EncoderContext encoderContext = (EncoderContext) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
