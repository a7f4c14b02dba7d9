/*
 * A protobuf-lite builder that only passes its message to the base builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class MetricRecordBuilder extends GeneratedMessageLite.Builder {
    public MetricRecordBuilder(GeneratedMessageLite message) {
        super(message);
    }
}
