/*
 * Firebase ObjectEncoder singleton for FieldInfo whose class initialisation registers a two-level
 * FieldInfo property with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FieldInfoEncoder implements ObjectEncoder {
    public static final FieldInfoEncoder INSTANCE = new FieldInfoEncoder();

    static {
        // The inner property starts from TagValue(1), and the outer annotate layer wrapped around
        // it adds 2.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.annotate(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)));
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
