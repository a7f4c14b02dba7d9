/*
 * Firebase ObjectEncoder singleton. Its static initializer builds a chain of eight
 * ClassMapper.mapMessage entries for ConfigMessage5, numbered 1 through 8 by ArityFactory(1) and
 * the nested FieldChain.nextMessage calls, and finishes the chain with FieldChain.complete.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class DeepPairRegistrar
implements ObjectEncoder {
    public static final DeepPairRegistrar INSTANCE;

    static {
        // The instance is assigned before the chain is built. Both steps run once, when the class
        // is first initialised.
        INSTANCE = new DeepPairRegistrar();
        FieldChain.complete(ClassMapper.mapMessage(ConfigMessage5.class,
                FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class,
                FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class,
                FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class,
                FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, FieldChain.nextMessage(ClassMapper.mapMessage(ConfigMessage5.class, new ArityFactory(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)));
    }

    @Override
    public final void encode(Object object, Object context) {
        // encode never returns normally. The statement throw null raises a NullPointerException
        // for a null object, and any other object gets a ClassCastException.
        if (object == null) {
            ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
            throw null;
        }
        throw new ClassCastException();
    }
}
