package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrar2 implements ValueEncoder {
    public static final ClassRegistrar2 INSTANCE = new ClassRegistrar2();

    static {
        // Runs once, when this class is first initialized, such as the first read of INSTANCE.
        // Protobuf is wrapped twice: TagValue(1) inside, limit 2 outside.
        CodecRegistry.register(CodecRegistry.wrap(Protobuf.class,
                CodecRegistry.withLimit(CodecRegistry.wrap(Protobuf.class, new TagValue(1)), 2)));
    }

    // Never encodes: a null value fails on the null throw, any other value on the cast.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            EncoderContext encoderContext = (EncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
