/*
 * Protobuf-lite builder that passes its source message to the base Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class WrappedPvSource extends GeneratedMessageLite.Builder {
    public WrappedPvSource(GeneratedMessageLite source) {
        super(source);
    }
}
