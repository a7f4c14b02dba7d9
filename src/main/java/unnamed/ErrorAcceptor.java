package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Shared encoder that rejects every value it is given.
 */
public final class ErrorAcceptor implements ObjectEncoder {
    public static final ErrorAcceptor INSTANCE = new ErrorAcceptor();

    // Accepts no value: null fails with a NullPointerException, anything else with a ClassCastException.
    @Override
    public final void encode(Object o, Object o2) {
        if (o == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) (o2);
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // This runs once when the class loads. It nests TagValue(1) under Protobuf,
        // tagging it with 2 and then 3.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                        CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)));
    }

}
