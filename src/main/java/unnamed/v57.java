package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class v57 {
    public final int tag;

    public v57(int tag) {
        this.tag = tag;
    }
}
