/*
 * Builder over a lite protobuf message. It only passes the payload to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoResponseHolder extends GeneratedMessageLite.Builder {
    public ProtoResponseHolder(GeneratedMessageLite payload) {
        super(payload);
    }
}
