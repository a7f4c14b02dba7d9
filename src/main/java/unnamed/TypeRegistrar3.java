/*
 * Encoder singleton whose class initializer registers a nested chain of MetricSpec type and index
 * wrappers with CodecRegistry, so loading the class performs that registration. encode has no path
 * that writes output; it ends in a throw on every input.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistrar3 implements ObjectEncoder {
    public static final TypeRegistrar3 INSTANCE;

    static {
        // INSTANCE is assigned before the registry call below, so it is already non-null while
        // that install runs.
        INSTANCE = new TypeRegistrar3();
    // Runs once when the class loads. TagValue(1) is innermost, and indices 2 to 6 wrap it
    // from inner to outer, each inside a MetricSpec layer.
    CodecRegistry.install(CodecRegistry.withType(
            MetricSpec.class,
            CodecRegistry.withIndex(
                CodecRegistry.withType(
                    MetricSpec.class,
                    CodecRegistry.withIndex(
                        CodecRegistry.withType(MetricSpec.class,
                            CodecRegistry.withIndex(CodecRegistry.withType(MetricSpec.class,
                                CodecRegistry.withIndex(CodecRegistry.withType(MetricSpec.class,
                                    CodecRegistry.withIndex(CodecRegistry.withType(MetricSpec.class,
                                        new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(final Object o, final Object o2) {
        if (o == null) {
            EncoderContext context = (EncoderContext) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
