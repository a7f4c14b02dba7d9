package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * All behaviour comes from GeneratedMessageLite.Builder; this only passes the message up.
 */
public final class ProtoDelegate extends GeneratedMessageLite.Builder implements Flow {
    public ProtoDelegate(GeneratedMessageLite message) {
        super(message);
    }
}
