/*
 * A singleton ObjectEncoder. Loading the class registers a ConfigMessage5 property chain with
 * CodecRegistry: an ArityFactory(1) property tagged 2, inside a property tagged 3, inside an outer
 * property.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NullSafeTypeRegistrar implements ObjectEncoder {
    public static final NullSafeTypeRegistrar INSTANCE = new NullSafeTypeRegistrar();

    static {
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withTag(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withTag(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)));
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
