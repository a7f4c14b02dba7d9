/*
 * A singleton ObjectEncoder whose class initializer registers one nested Protobuf property
 * descriptor with CodecRegistry before INSTANCE is first used.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class CastChecker2 implements ObjectEncoder {
    public static final CastChecker2 INSTANCE = new CastChecker2();

    static {
        // The innermost property holds TagValue(1). Each enclosing withTag wraps it with tag 2,
        // then tag 3, and the outermost result is what gets registered.
        CodecRegistry.register(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withTag(
                        CodecRegistry.property(Protobuf.class,
                                CodecRegistry.withTag(CodecRegistry.property(Protobuf.class, new TagValue(1)),
                                        2)),
                        3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
