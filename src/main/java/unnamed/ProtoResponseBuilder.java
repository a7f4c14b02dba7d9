/*
 * A protobuf-lite builder that only hands its message to the GeneratedMessageLite.Builder base.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoResponseBuilder extends GeneratedMessageLite.Builder implements Flow {

    public ProtoResponseBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
