/*
 * A protobuf-lite builder that adds nothing beyond passing its message to
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequestBuilder extends GeneratedMessageLite.Builder implements Flow {

    public ProtoRequestBuilder(GeneratedMessageLite messageLite) {
        super(messageLite);
    }
}
