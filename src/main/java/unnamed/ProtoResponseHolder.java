package unnamed;

public final class ProtoResponseHolder extends ProtoBuilderBase {
    public ProtoResponseHolder(ProtoPayload payload) {
        super(payload);
    }
}
