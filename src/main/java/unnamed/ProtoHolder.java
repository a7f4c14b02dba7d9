package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder beyond implementing Flow.
 */
public final class ProtoHolder extends GeneratedMessageLite.Builder implements Flow {
    public ProtoHolder(GeneratedMessageLite message) {
        super(message);
    }
}
