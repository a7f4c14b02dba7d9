/*
 * Builder over a lite protobuf message that is also typed as ProtoMessageView.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoRequestHolder extends GeneratedMessageLite.Builder implements ProtoMessageView {
    public ProtoRequestHolder(GeneratedMessageLite message) {
        super(message);
    }
}
