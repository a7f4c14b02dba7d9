/*
 * Singleton ObjectEncoder whose static block registers a MetricSpec entry with CodecRegistry when
 * the class loads.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class ValueSetter2 implements ObjectEncoder {
    public static final ValueSetter2 INSTANCE = new ValueSetter2();

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        CodecRegistry.register(CodecRegistry.forClass(MetricSpec.class, new TagValue(1)));
    }
}
