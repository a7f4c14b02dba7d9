package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class ClassMapValue {
    public final int tag;

    public ClassMapValue(int tag) {
        this.tag = tag;
    }
}
