/*
 * Protobuf lite builder over the given message, also typed as Flow, adding no behaviour of its
 * own.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequestLite extends GeneratedMessageLite.Builder implements Flow {

    public ProtoRequestLite(GeneratedMessageLite builder) {
        super(builder);
    }

}
