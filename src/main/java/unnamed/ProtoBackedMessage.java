package unnamed;

/**
 * Adds no fields; all state comes from the proto passed to ProtoBase.
 */
public final class ProtoBackedMessage extends ProtoBase implements BaseCallback {

    public ProtoBackedMessage(com.google.protobuf.c proto) {

        super(proto);
    }
}
