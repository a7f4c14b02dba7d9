package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class ProtobufTag {
    public final int tag;

    public ProtobufTag(int tag) {
        this.tag = tag;
    }
}
