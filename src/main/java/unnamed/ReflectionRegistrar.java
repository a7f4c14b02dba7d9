package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Kept for its static block, which registers ConfigMessage5 on class load. encode never returns
 * normally.
 */
public final class ReflectionRegistrar implements ObjectEncoder {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        CodecRegistry.keep(CodecRegistry.property(ConfigMessage5.class, new TagValue(1)));
    }

    @Override
    public final void encode(Object object, Object obj2) {
        if (object == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
