package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ThrowingPairConsumer implements ObjectEncoder {
    public static final ThrowingPairConsumer INSTANCE = new ThrowingPairConsumer();

    static {
        Class<FieldInfo> fieldType = FieldInfo.class;
        Class<FieldInfo> fieldType1 = FieldInfo.class;
        EncoderChains.build(EncoderChain.register(FieldInfo.class, EncoderChains.withTag(EncoderChain.register(fieldType1, EncoderChains.withTag(EncoderChain.register(fieldType, new IndexedEncoder(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder
    public final void accept(Object obj, Object obj2) {
        // Every call throws. A null first argument reaches throw null, which raises
        // NullPointerException, and anything else raises ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
