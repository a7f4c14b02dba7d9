package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class PrimaryTagValue {
    public final int tag;

    public PrimaryTagValue(int tag) {
        this.tag = tag;
    }
}
