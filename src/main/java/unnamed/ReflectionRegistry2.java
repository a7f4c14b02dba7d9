/*
 * When this class is first initialised, the static block registers with CodecRegistry a nested
 * ConfigMessage5 property built innermost-first from ArityFactory(1), then wrapped with priorities
 * 2, 3 and 4. The instance field is created before that block runs. encode never returns normally:
 * a null first argument throws NullPointerException, and anything else throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ReflectionRegistry2 implements ObjectEncoder {
    public static final ReflectionRegistry2 instance = new ReflectionRegistry2();

    static {
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withPriority(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withPriority(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withPriority(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
