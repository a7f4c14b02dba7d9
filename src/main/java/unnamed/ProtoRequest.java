/*
 * A protobuf-lite message builder that also serves as a Flow.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequest extends GeneratedMessageLite.Builder implements Flow {
    

    public ProtoRequest(GeneratedMessageLite message) {
        super(message);
    }
}
