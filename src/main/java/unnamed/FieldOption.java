package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class FieldOption {
    public final int tag;

    public FieldOption(int tag) {
        this.tag = tag;
    }
}
