/*
 * Singleton ObjectEncoder for the Firebase encoders framework whose class setup builds Protobuf
 * annotation descriptors through CodecRegistry.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;

public final class ProtoFieldConverter implements ObjectEncoder {
    /**
     * Other classes only see INSTANCE after the static block below has run, because class
     * initialization finishes first.
     */
    public static final ProtoFieldConverter INSTANCE = new ProtoFieldConverter();

    static {
        // Registers the Protobuf codec, tagged 1 and then 2, once when this class loads.
        CodecRegistry.finish(CodecRegistry.wrap(Protobuf.class, CodecRegistry.withTag(CodecRegistry.wrap(Protobuf.class, new TagValue(1)), 2)));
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
