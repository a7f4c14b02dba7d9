package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class TagBox {
    public final int tag;

    public TagBox(int tag) {
        this.tag = tag;
    }
}
