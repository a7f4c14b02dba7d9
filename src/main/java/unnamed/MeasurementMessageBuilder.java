package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Stands for the generated protobuf-lite builder of MeasurementMessage. */
public final class MeasurementMessageBuilder extends GeneratedMessageLite.Builder {
    public MeasurementMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
