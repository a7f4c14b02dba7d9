/*
 * Value encoder singleton whose class loading registers two nested Protobuf annotations, tags 1
 * and 2, with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class SingleClassRegistrar implements ValueEncoder {
    /**
     * This is created before the static block runs, because field initialisers and static blocks
     * execute in source order.
     */
    public static final SingleClassRegistrar instance = new SingleClassRegistrar();

    static {
        // Runs once at class load and registers Protobuf annotations with tags 1 and 2.
        CodecRegistry.register(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, new TagValue(1)), 2)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
