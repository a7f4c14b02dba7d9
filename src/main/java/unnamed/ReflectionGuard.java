/*
 * Object encoder singleton whose encode never succeeds. The static block builds a property chain
 * tagged 1, 2 and 3 and passes it to CodecRegistry.keep.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public final class ReflectionGuard implements ObjectEncoder {
    public static final ReflectionGuard INSTANCE = new ReflectionGuard();

    static {
        CodecRegistry.keep(CodecRegistry.property(ProtoTag.class,
                CodecRegistry.withNextTag(CodecRegistry.property(ProtoTag.class,
                        CodecRegistry.withNextTag(CodecRegistry.property(ProtoTag.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        // a null value fails with a NullPointerException, anything else is rejected
        if (obj == null) {
            Encoder encoder = (Encoder) ctx;
            throw null;
        }
        throw new ClassCastException();
    }
}
