package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own. It only joins GeneratedMessageLite.Builder with BaseCallback.
 */
public final class ProtoWrapper5 extends GeneratedMessageLite.Builder implements BaseCallback {

    public ProtoWrapper5(GeneratedMessageLite message) {
        super(message);
    }
}
