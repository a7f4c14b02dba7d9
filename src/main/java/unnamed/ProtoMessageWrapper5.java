/*
 * A GeneratedMessageLite builder over the given message that also implements Flow.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper5 extends GeneratedMessageLite.Builder implements Flow {

    public ProtoMessageWrapper5(com.google.protobuf.GeneratedMessageLite node) {
        super(node);
    }
}
