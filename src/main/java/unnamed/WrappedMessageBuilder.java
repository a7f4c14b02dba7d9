/*
 * Protobuf-lite builder that passes its message to the runtime's base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

final public class WrappedMessageBuilder extends GeneratedMessageLite.Builder {
    public WrappedMessageBuilder(GeneratedMessageLite DelegateSource) {
        super(DelegateSource);
    }
}
