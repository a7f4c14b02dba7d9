package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of PlainStringMessage. */
public final class PlainStringMessageBuilder extends GeneratedMessageLite.Builder {
    public PlainStringMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
