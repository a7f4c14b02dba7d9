package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class ProxyWrapper2 extends GeneratedMessageLite.Builder {
    /**
     * Adds no behavior; every call goes through GeneratedMessageLite.Builder to the message.
     */
    public ProxyWrapper2(GeneratedMessageLite sink) {
        super(sink);
    }
}
