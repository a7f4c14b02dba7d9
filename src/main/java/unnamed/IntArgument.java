package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class IntArgument {
    public final int tag;

    public IntArgument(int tag) {
        this.tag = tag;
    }
}
