/*
 * ObjectEncoder shared as INSTANCE whose encode never completes normally. A null object raises
 * NullPointerException through throw null, and any other object raises ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class SingletonObjectEncoder implements ObjectEncoder {

    @Override
    public final void encode(Object obj, Object context) {
        if (obj == null) {
            ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
            throw null;
        } else {
            throw new ClassCastException();
        }
    }

    public static final SingletonObjectEncoder INSTANCE = new SingletonObjectEncoder();

    static {
        // Class initialization builds a ProtoTag property chain in CodecRegistry, starting from
        // TagValue(1) and applying withTag with 2, 4, 5 and 6 from the innermost call outward.
        CodecRegistry.build(CodecRegistry.putProperty(ProtoTag.class,
                CodecRegistry.withTag(CodecRegistry.putProperty(ProtoTag.class,
                        CodecRegistry.withTag(CodecRegistry.putProperty(ProtoTag.class,
                                CodecRegistry.withTag(CodecRegistry.putProperty(ProtoTag.class,
                                        CodecRegistry.withTag(CodecRegistry.putProperty(ProtoTag.class, new TagValue(1)), 2)), 4)), 5)), 6)));
    }
}
