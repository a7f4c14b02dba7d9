package unnamed;

public final class AnalyticsSetterWrapper extends BaseSetter {
    /**
     * Each setter calls ensureMutable() before writing into the wrapped record.
     */
    public final void setUserId(String str) {
        ensureMutable();
        ((MetricRecord) this.instance).setName(str);
    }

    public final void setSessionId(String str) {
        ensureMutable();
        ((MetricRecord) this.instance).setTitle(str);
    }

    public final void setTimestampMillis(long millis) {
        ensureMutable();
        ((MetricRecord) this.instance).setCount(millis);
    }

    public AnalyticsSetterWrapper(MessageWithUnknownFields messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }
}
