/*
 * Message builder over an extendable protobuf-lite message that also reports whether it is
 * initialized.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite.ExtendableMessage;

public final class ExtendableMessageImpl extends MessageBuilder implements Initializable {
    public ExtendableMessageImpl(ExtendableMessage extendableMessage) {
        super(extendableMessage);
    }
}
