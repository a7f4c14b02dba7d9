package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoAdapter extends GeneratedMessageLite.Builder implements ProtoContract {

    /**
     * Adds no behaviour of its own. All work is done by GeneratedMessageLite.Builder with this message.
     */
    public ProtoAdapter(GeneratedMessageLite proto) {
        super(proto);
    }

}
