package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.proto.Protobuf;
import java.io.IOException;

public final class MessagingClientEventEncoder implements ObjectEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    /**
     * One field named messagingClientEvent, with a Protobuf entry of 1. The encoder writes only
     * the holder's event under it.
     */
    public static final FieldSpec DESCRIPTOR = new FieldSpec("messagingClientEvent", MiscUtils.unmodifiableCopy(LibraryMiscUtils.singletonMap(Protobuf.class, new TagValue(1))));

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ((EncoderContext) obj2).add(DESCRIPTOR, ((MessagingClientEventHolder) obj).event);
    }
}
