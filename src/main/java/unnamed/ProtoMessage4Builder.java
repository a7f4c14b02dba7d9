package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ProtoMessage4. */
public final class ProtoMessage4Builder extends GeneratedMessageLite.Builder {
    public ProtoMessage4Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
