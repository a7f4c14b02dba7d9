package unnamed;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class TypeRegistrationSerializer implements ObjectEncoder {
    public static final TypeRegistrationSerializer INSTANCE = new TypeRegistrationSerializer();

    static {
        // When the class loads, Protobuf is bound three times, nested with flag 1 and
        // indices 2 and 3. The result is registered once.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)));
    }

    // Encoding always fails: a null value ends in a NullPointerException, any other value is rejected.
    @Override
    public final void encode(Object value, Object dataEncoder) {
        if(value == null) {
            DataEncoder encoder = (DataEncoder)dataEncoder;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
