/*
 * Firebase ObjectEncoder whose class setup registers FieldInfo properties with CodecRegistry, and
 * whose encode throws instead of writing output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class FieldInfoHandler implements ObjectEncoder {
    public static final FieldInfoHandler INSTANCE = new FieldInfoHandler();

    static {
        // Static setup chains three FieldInfo annotations, wrapping tags 2 and 3 around a TagValue
        // built from 1.
        CodecRegistry.build(CodecRegistry.property(FieldInfo.class, CodecRegistry.nextTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.nextTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(final Object obj, final Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            // Null input throws NullPointerException after the context cast. Any non-null input
            // throws ClassCastException, so encode never returns normally.
            throw null;
        }
        throw new ClassCastException();
    }
}
