/*
 * Registers a nested ExamplesForInterface property description with CodecRegistry once, when the
 * class is first initialized, and offers one shared ObjectEncoder instance whose encode method
 * throws instead of writing anything.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ConverterRegistration implements ObjectEncoder {
    public static final ConverterRegistration INSTANCE = new ConverterRegistration();

    static {
        // The innermost property is wrapped with index 2, then wrapped once more in an
        // ExamplesForInterface property before registration.
        CodecRegistry.register(CodecRegistry.property(ExamplesForInterface.class, CodecRegistry.withIndex(CodecRegistry.property(ExamplesForInterface.class, new ArityFactory(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Never succeeds: a null value fails with a NullPointerException, any other value is rejected.
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
