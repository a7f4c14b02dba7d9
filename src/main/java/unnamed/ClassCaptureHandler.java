/*
 * Registers an encoding for ConfigMessage5 with CodecRegistry when the class loads. It also
 * exposes one shared encoder instance whose encode method throws whatever it is given.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ClassCaptureHandler implements ObjectEncoder {
    public static final ClassCaptureHandler INSTANCE = new ClassCaptureHandler();

    static {
        // The property binding is nested: an inner one built from ArityFactory(1) is tagged 2 and
        // then wrapped again before registration.
        CodecRegistry.register(CodecRegistry.property((Class<?>) ConfigMessage5.class, CodecRegistry.tagTo(CodecRegistry.property((Class<?>) ConfigMessage5.class, new ArityFactory(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Encoding is not supported for this type; every call fails.
        if (value == null) {
            // The cast runs before the throw, so a context of another type fails with
            // ClassCastException; otherwise throwing null raises NullPointerException.
            AnnotationBuilderContext builderContext = (AnnotationBuilderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
