/*
 * Registers a three-level nested FieldInfo property chain with CodecRegistry during class
 * initialization and provides one shared ObjectEncoder whose encode method never produces output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ProtoSchemaHolder implements ObjectEncoder {
    public static final ProtoSchemaHolder INSTANCE = new ProtoSchemaHolder();

    static {
        // Built from the inside out: the innermost property around TagValue(1) is numbered 2 and
        // its wrapper 3, and the result is wrapped once more as a FieldInfo property.
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withNumber(CodecRegistry.property(FieldInfo.class, CodecRegistry.withNumber(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Never succeeds: a null value fails with a NullPointerException, any other value is rejected.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
