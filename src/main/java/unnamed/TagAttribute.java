package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class TagAttribute {
    public final int tag;

    public TagAttribute(int tag) {
        this.tag = tag;
    }
}
