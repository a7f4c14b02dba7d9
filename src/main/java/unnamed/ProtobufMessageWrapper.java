/*
 * A protobuf-lite builder over the given message that is also exposed as a MessageView.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtobufMessageWrapper extends GeneratedMessageLite.Builder implements MessageView {
    public ProtobufMessageWrapper(GeneratedMessageLite message) {
        super(message);
    }
}
