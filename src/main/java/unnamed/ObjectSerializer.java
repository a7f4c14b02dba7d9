/*
 * Single shared ValueEncoder; loading the class registers with CodecRegistry a Protobuf annotation
 * built from a TagValue of 1 and a tag of 2.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ObjectSerializer implements ValueEncoder {

    public static final ObjectSerializer INSTANCE = new ObjectSerializer();

    @Override
    public final void encode(Object instance, Object encoder) {
        // Both paths end by throwing, and throw null itself raises a NullPointerException.
        if (instance == null) {
            EncoderContext context = (EncoderContext) encoder;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecRegistry.register(CodecRegistry.attach(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.attach(Protobuf.class, new TagValue(1)), 2)));
    }
}
