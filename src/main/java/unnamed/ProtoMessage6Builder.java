package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ProtoMessage6. */
public final class ProtoMessage6Builder extends GeneratedMessageLite.Builder {
    public ProtoMessage6Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
