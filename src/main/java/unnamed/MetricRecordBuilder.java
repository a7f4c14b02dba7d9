package unnamed;

public final class MetricRecordBuilder extends BaseSetter {
    public MetricRecordBuilder(MessageWithUnknownFields message) {
        super(message);
    }
}
