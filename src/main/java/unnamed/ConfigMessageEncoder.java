/*
 * Firebase ObjectEncoder singleton for ConfigMessage5 whose static setup registers a nested chain
 * of ConfigMessage5 properties with CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ConfigMessageEncoder implements ObjectEncoder {
    public static final ConfigMessageEncoder INSTANCE = new ConfigMessageEncoder();

    static {
        // Runs once, when the class is initialised. ArityFactory(1) seeds the innermost property,
        // and each annotateCustom layer outward adds 2, then 3, 4 and 5.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.annotateCustom(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.annotateCustom(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.annotateCustom(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.annotateCustom(CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object value2) {
        if (value == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) value2;
            throw null;
        }
        throw new ClassCastException();
    }
}
