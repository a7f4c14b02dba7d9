package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class FieldNumberMarker {
    public final int tag;

    public FieldNumberMarker(int tag) {
        this.tag = tag;
    }
}
