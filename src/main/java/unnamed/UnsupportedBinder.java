/*
 * ObjectEncoder whose encode always throws: NullPointerException for a null object,
 * ClassCastException for any other. The static block builds a CodecRegistry descriptor of two
 * FieldInfo properties, tagged 1 and 2.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedBinder implements ObjectEncoder {

    public static final UnsupportedBinder INSTANCE = new UnsupportedBinder();

    static {
        CodecRegistry.build(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }
}
