/*
 * Encoder whose encode never returns normally: a null value throws NullPointerException and any
 * other value throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingEncoder implements ObjectEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // When the class loads, this builds nested field properties tagged 1, 2 and 3 and passes
        // them to CodecRegistry.keep.
        CodecRegistry.keep(CodecRegistry.property(ProtoField.class, CodecRegistry.withNextTag(CodecRegistry.property(ProtoField.class, CodecRegistry.withNextTag(CodecRegistry.property(ProtoField.class, new ProtoTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object o, Object obj) {
        if (o == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj;
            // throw null raises NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
}
