package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own; it only hands the message to GeneratedMessageLite.Builder.
 */
public final class ProtoMessageWrapper6 extends GeneratedMessageLite.Builder implements ProtoBuilderContract {
    public ProtoMessageWrapper6(GeneratedMessageLite message) {
        super(message);
    }
}
