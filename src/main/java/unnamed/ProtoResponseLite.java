/*
 * Protobuf lite builder over the given message that also implements ProtoResponseLiteOrBuilder and
 * adds nothing else.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoResponseLite extends GeneratedMessageLite.Builder implements ProtoResponseLiteOrBuilder {

    public ProtoResponseLite(GeneratedMessageLite builder) {
        super(builder);
    }

}
