/*
 * Firebase ObjectEncoder singleton for FieldInfo whose static setup registers five nested
 * FieldInfo properties with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FieldInfoChainEncoder implements ObjectEncoder {
    public static final FieldInfoChainEncoder INSTANCE = new FieldInfoChainEncoder();

    static {
        // Executed once when the class initialises. TagValue(1) seeds the innermost property, and
        // each annotate layer outward applies 2, 3, 4 and 5 in turn.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.annotate(CodecRegistry.property(FieldInfo.class, CodecRegistry.annotate(CodecRegistry.property(FieldInfo.class, CodecRegistry.annotate(CodecRegistry.property(FieldInfo.class, CodecRegistry.annotate(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object value2) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) value2;
            throw null;
        }
        throw new ClassCastException();
    }
}
