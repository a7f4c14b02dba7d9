/*
 * Holds one shared encoder instance. Loading the class registers a nested property chain for
 * ConfigMessage5 with the codec registry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ClassTypeRegistry implements ObjectEncoder {
    public static final ClassTypeRegistry INSTANCE = new ClassTypeRegistry();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Six property layers for ConfigMessage5 start from arity 1 and are wrapped with indexes 2
        // through 6, so the innermost has no index and the outermost wraps index 6.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withIndex(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
