package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class AttributeValue {
    public final int tag;

    public AttributeValue(int tag) {
        this.tag = tag;
    }
}
