/*
 * Registers an encoding for MetricSpec with CodecRegistry when the class loads. It also exposes
 * one shared encoder instance whose encode method throws whatever it is given.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistrationHandler implements ObjectEncoder {
    public static final TypeRegistrationHandler INSTANCE = new TypeRegistrationHandler();

    static {
        // Three bind calls are nested: the innermost wraps TagValue(1), and the outer ones add tag
        // 2 and then tag 3 before registration.
        CodecRegistry.register(CodecRegistry.bind((Class<?>) MetricSpec.class, CodecRegistry.tag(CodecRegistry.bind((Class<?>) MetricSpec.class, CodecRegistry.tag(CodecRegistry.bind((Class<?>) MetricSpec.class, new TagValue(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder
    public final void encode(Object value, Object context) {
        // Encoding is not supported for this type; every call fails.
        if (value == null) {
            // The cast runs first, so a context of another type throws ClassCastException;
            // otherwise throw null raises NullPointerException.
            AnnotationBuilderContext builderContext = (AnnotationBuilderContext) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
