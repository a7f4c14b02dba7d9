/*
 * Registers a property descriptor for ConfigMessage5 with CodecRegistry when the class loads, and
 * exposes one shared INSTANCE as an ObjectEncoder.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

final public class ConfigMessage5Encoder implements ObjectEncoder {

    public static final ConfigMessage5Encoder INSTANCE = new ConfigMessage5Encoder();

    static {
        // The descriptor is built by nesting three property calls: the innermost wraps an
        // ArityFactory of 1, and the two outer ones are tagged 2 and 3.
        CodecRegistry.register(CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withTag(
                CodecRegistry.property(ConfigMessage5.class, CodecRegistry.withTag(
                    CodecRegistry.property(ConfigMessage5.class, new ArityFactory(1)),
                    2)),
                3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value throws a NullPointerException through throw null, and any other value
        // throws ClassCastException, so encode never returns normally.
        if (value == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
