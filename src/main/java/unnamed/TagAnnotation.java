package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class TagAnnotation {
    public final int tag;

    public TagAnnotation(int tag) {
        this.tag = tag;
    }
}
