/*
 * Singleton field encoder whose class initializer registers, once on first class initialization, a
 * chain of Protobuf properties nested seven deep, tagged 1 at the innermost through 7 at the
 * outermost.
 */
package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class ServiceRegistrar2 implements FieldEncoder {
    public static final ServiceRegistrar2 INSTANCE = new ServiceRegistrar2();

    static {
        CodecRegistry.register(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.property(Protobuf.class,
                CodecRegistry.withTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withTag(CodecRegistry.property(Protobuf.class, CodecRegistry.withTag(CodecRegistry.property(Protobuf.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // encode never returns normally: a null first argument ends in NullPointerException
        // through throw null, any other in ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
