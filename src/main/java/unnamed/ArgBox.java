package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class ArgBox {
    public final int tag;

    public ArgBox(int tag) {
        this.tag = tag;
    }
}
