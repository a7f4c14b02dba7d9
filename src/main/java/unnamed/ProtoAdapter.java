package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoAdapter extends ProtoBase implements ProtoContract {

    /**
     * Adds no behaviour of its own. All work is done by ProtoBase with this message.
     */
    public ProtoAdapter(GeneratedMessageLite proto) {
        super(proto);
    }

}
