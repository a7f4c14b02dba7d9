/*
 * Protobuf-lite builder over the given message instance, also usable wherever a Flow is expected.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapper8 extends GeneratedMessageLite.Builder implements Flow {
    public ProtoWrapper8(GeneratedMessageLite delegate) {
        super(delegate);
    }

}
