package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own. It only joins ProtoBase with BaseCallback.
 */
public final class ProtoWrapper5 extends ProtoBase implements BaseCallback {

    public ProtoWrapper5(GeneratedMessageLite message) {
        super(message);
    }
}
