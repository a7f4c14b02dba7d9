package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of LiteStringMessage and ProtoMessage. */
public final class DefaultInstanceProvider extends GeneratedMessageLite.Builder {
    public DefaultInstanceProvider(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
