/*
 * ObjectEncoder singleton whose encode always throws. A null first argument reaches throw null,
 * which raises NullPointerException, and any other first argument raises ClassCastException.
 * Loading the class registers with CodecRegistry a nested chain of FieldInfo properties, tagged 1,
 * 2 and 3 from the inside out.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FailingSerializer implements ObjectEncoder {
    public static final FailingSerializer INSTANCE = new FailingSerializer();

    static {
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
