/*
 * Firebase ObjectEncoder singleton. Its static initializer chains four ClassMapper.mapMessage
 * entries for ConfigMessage5, numbered 1 to 4 through ArityFactory(1) and FieldChain.nextMessage,
 * and closes them with FieldChain.complete.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class PairRegistrar
implements ObjectEncoder {
    public static final PairRegistrar INSTANCE;

    static {
        INSTANCE = new PairRegistrar();
        FieldChain.complete(ClassMapper.mapMessage(ConfigMessage5.class, FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // encode has no normal return. A null object raises NullPointerException through throw
        // null, and any other object gets ClassCastException.
        if (object == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
