/*
 * Protobuf-lite builder seeded with a given message instance and typed as a ProtoMessageType.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper6 extends GeneratedMessageLite.Builder implements ProtoMessageType {

    public ProtoWrapper6(GeneratedMessageLite message) {
        super(message);
    }
}
