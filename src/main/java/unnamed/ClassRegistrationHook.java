/*
 * Registers, when the class loads, a nested chain of Protobuf property entries through the
 * CodecRegistry helpers, and offers one shared encoder instance.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Kept for its static block: loading the class registers the Protobuf chain.
 */
public final class ClassRegistrationHook implements ObjectEncoder {
    public static final ClassRegistrationHook INSTANCE = new ClassRegistrationHook();

    static {
        // Built inside out: the innermost entry holds TagValue(1), each withNextTag wrap adds tag
        // 2, 3, 4 and then 5, and keep receives the outermost entry.
        CodecRegistry.keep(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withNextTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object object, Object obj2) {
        // encode never returns normally: a null object reaches throw null, which throws
        // NullPointerException, and any other object throws ClassCastException.
        if (object == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
