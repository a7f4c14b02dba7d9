/*
 * Encoder whose encode throws on every call: NullPointerException for a null value and
 * ClassCastException otherwise. Loading the class runs the static block, which chains three
 * Protobuf properties through CodecRegistry and FieldChain with the values 1, 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ThrowingSetter implements ObjectEncoder {
    public static final ThrowingSetter INSTANCE = new ThrowingSetter();

    @Override // unnamed.ObjectEncoder
    public final void encode(Object value, Object output) {
        if (value == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) output;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        FieldChain.complete(CodecRegistry.property(Protobuf.class,
                FieldChain.nextField(CodecRegistry.property(Protobuf.class,
                        FieldChain.nextField(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)));
    }
}
