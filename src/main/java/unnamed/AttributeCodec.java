package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class AttributeCodec {
    public final int tag;

    public AttributeCodec(int tag) {
        this.tag = tag;
    }
}
