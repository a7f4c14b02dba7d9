/*
 * Registers a four-level nested MetricSpec binding with CodecRegistry during class initialization
 * and exposes one shared ObjectEncoder instance whose encode method never writes output.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NestedProtoSchemaHolder implements ObjectEncoder {
    public static final NestedProtoSchemaHolder INSTANCE = new NestedProtoSchemaHolder();

    static {
        // Bindings nest from the inside out: the innermost TagValue binding is tagged 2, the next
        // 3 and the next 4, and each is wrapped in another MetricSpec binding.
        CodecRegistry.register(CodecRegistry.bindClass(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.bindClass(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.bindClass(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.bindClass(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)));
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
