package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * GeneratedMessageLite.Builder subclass that only passes its constructor argument on.
 */
public final class LazyProtoStore extends GeneratedMessageLite.Builder {
    public LazyProtoStore(GeneratedMessageLite messageWithUnknownFields) {
        super(messageWithUnknownFields);
    }
}
