/*
 * Singleton ValueEncoder whose class initializer registers one CodecRegistry entry built from four
 * nested Protobuf annotations. INSTANCE is the shared object; loading the class runs the
 * registration once.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class NestedReflectionWriter implements ValueEncoder {
    public static final NestedReflectionWriter INSTANCE = new NestedReflectionWriter();

    static {
        // Nests four Protobuf annotations around tags 1 to 4.
        CodecRegistry.build(CodecRegistry.annotate(Protobuf.class, CodecRegistry.withTag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.withTag(CodecRegistry.annotate(Protobuf.class, CodecRegistry.withTag(CodecRegistry.annotate(Protobuf.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ValueEncoderContext register = (ValueEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
