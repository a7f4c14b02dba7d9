/*
 * Object encoder whose encode never returns normally. A null first argument throws a
 * NullPointerException through throw null, and any other value throws ClassCastException. Loading
 * the class runs a CodecRegistry build that registers FieldInfo with tags 1, 2 and 3.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingPairConsumer implements ObjectEncoder {
    public static final ThrowingPairConsumer INSTANCE = new ThrowingPairConsumer();

    static {
        CodecRegistry.build(CodecRegistry.register(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.register(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.register(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The second argument is cast to ObjectEncoderContext before the throw, so a non-null
        // value of the wrong type fails with ClassCastException first.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
