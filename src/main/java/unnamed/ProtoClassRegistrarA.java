/*
 * A singleton ValueEncoder whose static initialization builds a codec descriptor for FieldInfo,
 * nesting property entries tagged 1, 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

public final class ProtoClassRegistrarA implements ValueEncoder {
    public static final ProtoClassRegistrarA INSTANCE;

    static {
        INSTANCE = new ProtoClassRegistrarA();
        // The innermost property carries tag 1 and is wrapped in turn with index 2 and then index
        // 3.
        CodecRegistry.build(CodecRegistry.property(FieldInfo.class,
                CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class,
                        CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ValueEncoderContext context = (ValueEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
