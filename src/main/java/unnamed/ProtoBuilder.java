/*
 * A builder for a protocol-buffer lite message that passes the message straight to
 * LiteMessageBuilder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBuilder extends LiteMessageBuilder implements MessageAccessor {
    public ProtoBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
