/*
 * Protobuf-lite builder over the given message that adds no members of its own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper extends GeneratedMessageLite.Builder implements ProtoContract {

    public ProtoWrapper(GeneratedMessageLite p) {
        super(p);
    }
}
