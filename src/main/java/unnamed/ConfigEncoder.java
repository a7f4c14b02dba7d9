/*
 * Exposes one shared encoder instance. Its class initializer runs when the class first loads: it
 * builds a chain of Protobuf annotation values with tags from 1 up to 10 and hands the chain once
 * to CodecRegistry.seal.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ConfigEncoder implements ObjectEncoder {
    /**
     * Static initializers run in textual order, so this instance is created before the sealing
     * block below runs, though both run during the same class initialization.
     */
    public static final ConfigEncoder INSTANCE = new ConfigEncoder();

    static {
        // Nests Protobuf annotations with tags 1 to 10, innermost first, around
        // TagValue(1). It then passes the whole chain to seal.
        CodecRegistry.seal(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.tag(CodecRegistry.annotate(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
    }

    @Override
    public final void encode(Object obj, Object objectEncoderContext) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) objectEncoderContext;
            throw null;
        }
        throw new ClassCastException();
    }
}
