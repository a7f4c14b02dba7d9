package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class SecondaryTagValue {
    public final int tag;

    public SecondaryTagValue(int tag) {
        this.tag = tag;
    }
}
