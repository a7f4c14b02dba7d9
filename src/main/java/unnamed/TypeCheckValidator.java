/*
 * Encoder whose class initialization registers a nested chain of ConfigMessage5 properties, and
 * whose encode never returns normally.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeCheckValidator implements ObjectEncoder {
    public static final TypeCheckValidator INSTANCE = new TypeCheckValidator();

    static {
        // The property calls nest six deep. The innermost takes ArityFactory(1), and the wraps add
        // 2 through 6 going outward. The whole chain is registered once.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.wrap(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // A null value ends in a NullPointerException from throw null. Any other value ends in a
        // ClassCastException.
        if (obj == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
