/*
 * Shared Firebase ObjectEncoder instance whose static block registers nested Protobuf property
 * descriptors with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class Singleton implements ObjectEncoder {
    public static final Singleton INSTANCE = new Singleton();

    static {
        // Four Protobuf properties are nested here: the innermost is built from TagValue(1), and
        // the wrappers around it are passed 2, 3 and 4 going outward.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                        CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                                        new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) {
        // encode throws on every path: a NullPointerException for null input and a
        // ClassCastException for anything else.
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) encoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
