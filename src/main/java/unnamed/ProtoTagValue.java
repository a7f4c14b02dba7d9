package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class ProtoTagValue {
    public final int tag;

    public ProtoTagValue(int tag) {
        this.tag = tag;
    }
}
