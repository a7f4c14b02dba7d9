/*
 * Protobuf-lite builder over the given message, typed as a BaseCallback and adding no behaviour.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoBackedMessage extends GeneratedMessageLite.Builder implements BaseCallback {

    public ProtoBackedMessage(GeneratedMessageLite proto) {

        super(proto);
    }
}
