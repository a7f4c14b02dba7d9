package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite;

public final class LiteMessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {

    /**
     * Only hands the message to GeneratedMessageLite.Builder and adds no behavior of its own.
     */
    public LiteMessageWrapper(GeneratedMessageLite messageLite) {
        super(messageLite);
    }

}
