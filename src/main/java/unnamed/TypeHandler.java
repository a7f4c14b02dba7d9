/*
 * Registers ConfigMessage5 encoding metadata with CodecRegistry in a static block, which runs the
 * first time the class is initialized, for example when INSTANCE is first read.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeHandler implements ObjectEncoder {
    public static final TypeHandler INSTANCE = new TypeHandler();

    // Always throws; no value can be encoded here.
    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            // throw null raises a NullPointerException.
            throw null;
        }
        throw new ClassCastException();
    }
    static {
        // Seven property wrappers for ConfigMessage5 are nested, with ArityFactory(1) innermost
        // and withField 2 through 7 applied outward, one per level.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withField(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withField(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withField(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withField(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withField(CodecRegistry.property(ConfigMessage5.class,
                CodecRegistry.withField(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
