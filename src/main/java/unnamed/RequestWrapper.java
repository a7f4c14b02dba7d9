package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Adds no behaviour of its own. It passes the value straight to the GeneratedMessageLite.Builder constructor.
 */
public final class RequestWrapper extends GeneratedMessageLite.Builder {

    public RequestWrapper(GeneratedMessageLite value) {
        super(value);
    }
}
