/*
 * Builder for LimitMessage that sets the priority and the limit on its message. It calls
 * ensureOwnMessage before each change.
 */
package unnamed;

public final class LimitMessageBuilder
extends MessageBuilder
implements Initializable {
    public final void setPriority(int n) {
        this.ensureOwnMessage();
        LimitMessage.applyPriority((LimitMessage)this.message, n);
    }

    public final void setLimit(int n) {
        this.ensureOwnMessage();
        LimitMessage.applyLimit((LimitMessage)this.message, n);
    }

    public LimitMessageBuilder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
