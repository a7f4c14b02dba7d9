package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of SequencedMessage. */
public final class SequencedMessageBuilder extends GeneratedMessageLite.Builder {
    public SequencedMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
