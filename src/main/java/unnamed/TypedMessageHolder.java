/*
 * Builder for protocol buffer lite messages that passes the given message to the
 * GeneratedMessageLite.Builder constructor.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TypedMessageHolder extends GeneratedMessageLite.Builder {
    public TypedMessageHolder(GeneratedMessageLite delegateSource) {
        super(delegateSource);
    }
}
