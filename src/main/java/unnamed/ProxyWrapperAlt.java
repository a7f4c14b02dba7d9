package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyWrapperAlt extends GeneratedMessageLite.Builder {
    /**
     * Adds no behavior; every call goes through GeneratedMessageLite.Builder to the message.
     */
    public ProxyWrapperAlt(GeneratedMessageLite sink) {
        super(sink);
    }
}
