package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf (AtProtobuf's ProtobufImpl): the tag of one field; its class is the property's key. */
public final class ProtoTag {
    public final int tag;

    public ProtoTag(int tag) {
        this.tag = tag;
    }
}
