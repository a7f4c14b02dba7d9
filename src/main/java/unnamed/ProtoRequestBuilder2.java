/*
 * Protobuf lite builder that also fulfills RequestBuilderContract, starting from the message
 * passed to its constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequestBuilder2 extends GeneratedMessageLite.Builder implements RequestBuilderContract {


    public ProtoRequestBuilder2(GeneratedMessageLite message) {
        super(message);
    }
}
