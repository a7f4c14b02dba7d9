package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class PolicyEncoderConfig implements ObjectEncoder {
    public static final PolicyEncoderConfig INSTANCE = new PolicyEncoderConfig();

    static {
        // Nests three MetricSpec annotations with tags 1 to 3 around TagValue(1). It then
        // seals the result when the class loads.
        CodecRegistry.seal(CodecRegistry.annotateSpec(MetricSpec.class, CodecRegistry.tagSpec(CodecRegistry.annotateSpec(MetricSpec.class, CodecRegistry.tagSpec(CodecRegistry.annotateSpec(MetricSpec.class, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
