/*
 * ObjectEncoder whose encode never completes normally: a null value raises NullPointerException
 * through throw null, and any other value raises ClassCastException. When the class loads, its
 * static block registers Protobuf property metadata with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class FailingTypeCheck implements ObjectEncoder {
    public static final FailingTypeCheck INSTANCE = new FailingTypeCheck();

    static {
        CodecRegistry.register(CodecRegistry.property(Protobuf.class,
                CodecRegistry.tagged(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)));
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
