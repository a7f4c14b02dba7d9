package unnamed;

/**
 * Adds no behaviour of its own. It only joins ProtoBase with BaseCallback.
 */
public final class ProtoWrapper5 extends ProtoBase implements BaseCallback {

    public ProtoWrapper5(com.google.protobuf.c message) {
        super(message);
    }
}
