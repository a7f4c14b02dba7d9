/*
 * A protobuf-lite builder created over the given message and also typed as a Flow.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtobufMessageAdapter extends GeneratedMessageLite.Builder implements Flow {
    public ProtobufMessageAdapter(GeneratedMessageLite message) {
        super(message);
    }
}
