/*
 * Value object holding a non-null message. Equality compares only the message text, and the hash
 * mixes in a fixed kind.
 */
package unnamed;

import java.util.Objects;

public final class Message2 {
    public final String message;

    public Message2(String message) {
        MessageKind kind = MessageKind.DEFAULT;
        Objects.requireNonNull(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Message2) {
            MessageKind kind = MessageKind.DEFAULT;
            if (this.message.equals(((Message2) obj).message)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        MessageKind kind = MessageKind.DEFAULT;
        // The kind is always DEFAULT, so equal messages always give equal hashes, which keeps
        // hashCode consistent with equals.
        return this.message.hashCode() ^ kind.hashCode();
    }
}
