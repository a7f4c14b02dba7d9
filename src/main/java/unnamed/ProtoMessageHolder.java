/*
 * Wraps a GeneratedMessageLite in the protobuf lite builder, adding MessageAccessor and no
 * members.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageHolder extends GeneratedMessageLite.Builder implements MessageAccessor {
    public ProtoMessageHolder(GeneratedMessageLite message) {
        super(message);
    }
}
