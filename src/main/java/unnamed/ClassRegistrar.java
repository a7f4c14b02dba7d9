/*
 * Value encoder singleton whose class loading registers a nested chain of Protobuf annotations
 * built through CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ClassRegistrar implements ValueEncoder {
    /**
     * Declared before the static block, so instance is created first and the registration runs
     * right after it, in the same class initialisation.
     */
    public static final ClassRegistrar instance = new ClassRegistrar();

    static {
        // Runs once at class load. It registers Protobuf annotations with tags 1 through
        // 7, with tag 1 innermost.
        CodecRegistry.register(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, CodecRegistry.attributeWithTag(CodecRegistry.annotateAttribute(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // With a null value, obj2 is cast to EncoderContext before throw null, so a context of the
        // wrong type fails with ClassCastException first.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
