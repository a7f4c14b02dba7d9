package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * GeneratedMessageLite.Builder subclass that only passes its constructor argument on.
 */
public final class LiteRequestWrapper extends GeneratedMessageLite.Builder implements Flow {

    public LiteRequestWrapper(GeneratedMessageLite h) {
        super(h);
    }
}
