package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of ListMessage, StringPayloadMessage and the messages written without fields. */
public final class DefaultInstanceBuilder extends GeneratedMessageLite.Builder {
    public DefaultInstanceBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
