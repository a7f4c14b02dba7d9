/*
 * Firebase ObjectEncoder singleton. Its static initializer chains three CodecRegistry.property
 * entries for FieldInfo, numbered 1 to 3 through TagValue(1) and FieldChain.nextField, and closes
 * them with FieldChain.complete. encode throws NullPointerException for a null object and
 * ClassCastException for any other.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NullCheckingRegistrar
implements ObjectEncoder {
    public static final NullCheckingRegistrar INSTANCE;

    static {
        INSTANCE = new NullCheckingRegistrar();
        FieldChain.complete(CodecRegistry.property(FieldInfo.class, FieldChain.nextField(CodecRegistry.property(FieldInfo.class, FieldChain.nextField(CodecRegistry.property(FieldInfo.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object object, Object context) {
        if (object == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
