package unnamed;

/**
 * Gives the base message wrapper the Flow type; it adds no behaviour of its own.
 */
public final class ProtobufMessageAdapter extends ProtoMessageBase2 implements Flow {
    public ProtobufMessageAdapter(com.google.protobuf.c message) {
        super(message);
    }
}
