package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour; only passes the delegate to GeneratedMessageLite.Builder.
 */
public final class ArgBridgeTask extends GeneratedMessageLite.Builder {
    public ArgBridgeTask(GeneratedMessageLite delegateSource) {
        super(delegateSource);
    }
}
