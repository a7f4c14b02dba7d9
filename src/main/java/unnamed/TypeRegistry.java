/*
 * Registers a four-level nested FieldInfo property chain with CodecRegistry when the class loads,
 * and exposes a single shared instance of this ObjectEncoder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistry implements ObjectEncoder {
    /**
     * Referencing INSTANCE loads the class, which runs the registration below once per class
     * loader.
     */
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        // Registers FieldInfo mappings nested inside one another, wrapped with tags 2, 3 and 4
        // around TagValue(1).
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, CodecRegistry.withTag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
