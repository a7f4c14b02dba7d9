/*
 * Singleton ObjectEncoder whose static block nests three FieldInfo descriptors, tagged 1 and
 * indexed 2 and 3, and passes the result to CodecRegistry.finish once when the class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ValueCodec implements ObjectEncoder {
    public static final ValueCodec INSTANCE = new ValueCodec();

    static {
        CodecRegistry.finish(CodecRegistry.property(FieldInfo.class, CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class, CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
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
