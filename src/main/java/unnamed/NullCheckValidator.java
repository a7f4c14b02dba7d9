package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class NullCheckValidator implements ObjectEncoder {
    public static final NullCheckValidator INSTANCE;

    static {
        INSTANCE = new NullCheckValidator();
        Class<UncheckedOutputStream> streamClass = UncheckedOutputStream.class;
        Class<UncheckedOutputStream> streamClass2 = UncheckedOutputStream.class;
        PropertyChain.build(PropertyWrapper.wrap(UncheckedOutputStream.class, PropertyChain.append(PropertyWrapper.wrap(streamClass2, PropertyChain.append(PropertyWrapper.wrap(streamClass, new IntProperty(1)), 2)), 3)));
    }

    @Override // unnamed.ObjectEncoder
    public final void verify(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
