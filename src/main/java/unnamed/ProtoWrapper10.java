/*
 * A protobuf-lite builder over a given message, also typed as a Flow.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper10 extends GeneratedMessageLite.Builder implements Flow {
    public ProtoWrapper10(GeneratedMessageLite origin) {
        super(origin);
    }
}
