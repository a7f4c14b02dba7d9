package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class AttributeTag {
    public final int tag;

    public AttributeTag(int tag) {
        this.tag = tag;
    }
}
