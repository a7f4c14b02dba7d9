/*
 * A protobuf-lite builder whose three setters write into a MetricRecord: the user ID goes to its
 * name, the session ID to its title and the millisecond timestamp to its count.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class AnalyticsSetterWrapper extends GeneratedMessageLite.Builder {
    /**
     * Each setter calls copyOnWrite() before writing into the wrapped record.
     */
    public final void setUserId(String str) {
        copyOnWrite();
        ((MetricRecord) this.instance).setName(str);
    }

    public final void setSessionId(String str) {
        copyOnWrite();
        ((MetricRecord) this.instance).setTitle(str);
    }

    public final void setTimestampMillis(long millis) {
        copyOnWrite();
        ((MetricRecord) this.instance).setCount(millis);
    }

    public AnalyticsSetterWrapper(GeneratedMessageLite messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }
}
