/*
 * Protobuf lite builder bound to the given message, with no behaviour of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage5 extends GeneratedMessageLite.Builder implements ProtoMessageContract {
    public ProtoMessage5(GeneratedMessageLite message) {
        super(message);
    }
}
