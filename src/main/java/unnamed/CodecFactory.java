package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class CodecFactory {
    public final int tag;

    public CodecFactory(int tag) {
        this.tag = tag;
    }
}
