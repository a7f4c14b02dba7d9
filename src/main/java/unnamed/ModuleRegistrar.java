/*
 * A single ObjectEncoder instance whose class initializer calls CodecRegistry.build on FieldInfo
 * property descriptors, each wrapped in a numbered tag. encode casts the context only when the
 * object is null; for any non-null object it throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ModuleRegistrar implements ObjectEncoder {
    /**
     * Assigned in the static block before the registry build, on the first use of the class.
     */
    public static final ModuleRegistrar instance;

    static {
        instance = new ModuleRegistrar();
        // Runs once at class load. TagValue(1) is innermost, and the bindings are tagged 2 through 5
        // outward.
        CodecRegistry.build(CodecRegistry.property(FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(
                FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(
                        FieldInfo.class, CodecRegistry.tag(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)), 4)),
                5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext ctx = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
