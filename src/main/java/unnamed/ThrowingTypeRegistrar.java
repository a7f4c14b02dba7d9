/*
 * Exposes a single shared ObjectEncoder instance. Loading the class also registers with
 * CodecRegistry a FieldInfo property nested inside another FieldInfo property.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingTypeRegistrar implements ObjectEncoder {
    public static final ThrowingTypeRegistrar INSTANCE = new ThrowingTypeRegistrar();

    static {
        // Runs once at class load and registers the FieldInfo mapping at index 2 around TagValue(1).
        CodecRegistry.register(CodecRegistry.property(FieldInfo.class, CodecRegistry.withIndex(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)));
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
