package unnamed;

public final class ProtoAdapter extends ProtoBase implements ProtoContract {

    /**
     * Adds no behaviour of its own. All work is done by ProtoBase with this message.
     */
    public ProtoAdapter(com.google.protobuf.c proto) {
        super(proto);
    }

}
