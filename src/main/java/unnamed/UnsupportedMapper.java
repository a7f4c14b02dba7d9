/*
 * ObjectEncoder whose encode always throws: NullPointerException for a null object,
 * ClassCastException for any other.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class UnsupportedMapper implements ObjectEncoder {

    public static final UnsupportedMapper INSTANCE = new UnsupportedMapper();

    static {
        // Builds a descriptor of four Protobuf properties tagged 1 to 4, nested from the innermost
        // out; the result is not kept.
        CodecRegistry.build(CodecRegistry.describe(Protobuf.class,
                CodecRegistry.tag(CodecRegistry.describe(Protobuf.class,
                        CodecRegistry.tag(CodecRegistry.describe(Protobuf.class,
                                CodecRegistry.tag(CodecRegistry.describe(Protobuf.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
