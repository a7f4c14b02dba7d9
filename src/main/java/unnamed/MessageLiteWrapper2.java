package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing to GeneratedMessageLite.Builder; the constructor only passes the message up.
 */
public final class MessageLiteWrapper2 extends GeneratedMessageLite.Builder {
    public MessageLiteWrapper2(GeneratedMessageLite ko) {
        super(ko);
    }
}
