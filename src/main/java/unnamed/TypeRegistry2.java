/*
 * ObjectEncoder whose encode throws on every input. Its static block nests four
 * CodecRegistry.register calls for MetricSpec, starting from TagValue(1) with withLevel 2, 3 and 4
 * between them, and installs the result.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class TypeRegistry2 implements ObjectEncoder {
    public static final TypeRegistry2 INSTANCE = new TypeRegistry2();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext encoderContext = (EncoderContext) obj2;
            // A null value is rejected with a NullPointerException; any other value has the wrong type.
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecRegistry.install(CodecRegistry.register(MetricSpec.class, CodecRegistry.withLevel(CodecRegistry.register(MetricSpec.class, CodecRegistry.withLevel(CodecRegistry.register(MetricSpec.class, CodecRegistry.withLevel(CodecRegistry.register(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)));
    }
}
