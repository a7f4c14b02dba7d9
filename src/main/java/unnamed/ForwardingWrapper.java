package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds nothing of its own; all behaviour comes from GeneratedMessageLite.Builder.
 */
public final class ForwardingWrapper extends GeneratedMessageLite.Builder {
    public ForwardingWrapper(GeneratedMessageLite source) {
        super(source);
    }
}
