/*
 * Provides one shared encoder instance, and on class load registers with CodecRegistry a FieldInfo
 * property wrapped twice, tagged 1 innermost, then 2, then 3.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class SchemaRegistration implements ObjectEncoder {

    public static final SchemaRegistration instance;

    @Override
    public final void encode(Object obj, Object obj1) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj1;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        instance = new SchemaRegistration();
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }
}
