package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class FieldTagMarker {
    public final int tag;

    public FieldTagMarker(int tag) {
        this.tag = tag;
    }
}
