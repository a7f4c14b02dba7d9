/*
 * Builder over a lite protobuf message that is also typed as ProtoMessageView.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequestHolderB extends GeneratedMessageLite.Builder implements ProtoMessageView {
    public ProtoRequestHolderB(GeneratedMessageLite message) {
        super(message);
    }
}
