package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of RoomConfigMessage and ProtoMessage3. */
public final class MessageDefaults extends GeneratedMessageLite.Builder {
    public MessageDefaults(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
