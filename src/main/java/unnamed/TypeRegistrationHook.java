package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

/**
 * Loading the class registers the MetricSpec entry from TagValue(1), wrapped again with entry
 * index 2. accept never returns normally.
 */
public final class TypeRegistrationHook implements ObjectEncoder {
    public static final TypeRegistrationHook INSTANCE = new TypeRegistrationHook();

    static {
        CodecRegistry.keep(CodecRegistry.property(MetricSpec.class,
                CodecRegistry.withNextTag(CodecRegistry.property(MetricSpec.class, new TagValue(1)), 2)));
    }

    @Override
    public final void encode(Object object, Object obj2) {
        if (object == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
