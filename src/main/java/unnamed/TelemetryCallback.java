package unnamed;

/** Stands for firebase-encoders-proto's @Protobuf value (AtProtobuf's ProtobufImpl): the tag of one field. */
public final class TelemetryCallback {
    public final int tag;

    public TelemetryCallback(int tag) {
        this.tag = tag;
    }
}
