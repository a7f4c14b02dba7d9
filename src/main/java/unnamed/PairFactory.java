package unnamed;

// Stands for protobuf-lite's parser of a message's default instance, one kind per message type; nothing calls a member of it.
public final class PairFactory {
    public final byte kind;

    public PairFactory(byte kind) {
        this.kind = kind;
    }
}
