/*
 * Protobuf lite builder over a given message, also typed as ProtoBuilderContract.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoWrapperBuilder extends GeneratedMessageLite.Builder implements ProtoBuilderContract {
    public ProtoWrapperBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
