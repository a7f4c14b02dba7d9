package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ProtoConfigMessage. */
public final class ProtoConfigMessageBuilder extends GeneratedMessageLite.Builder {
    public ProtoConfigMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
