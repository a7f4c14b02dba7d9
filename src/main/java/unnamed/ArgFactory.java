package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class ArgFactory {
    public final int tag;

    public ArgFactory(int tag) {
        this.tag = tag;
    }
}
