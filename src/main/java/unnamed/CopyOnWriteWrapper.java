/*
 * Builder whose variant byte picks its behavior. Variant 0 treats the message as an
 * ExtensibleMessage: it returns the message unchanged once it is immutable, freezes the extension
 * set before the parent build, and clones that set after the parent's copyOnWrite. Every other
 * variant just defers to MessageBuilder.
 */
package unnamed;

public final class CopyOnWriteWrapper extends MessageBuilder implements Initializable {
    public final byte variant;

    public CopyOnWriteWrapper(LiteMessage message, byte b) {
        super(message);
        this.variant = b;
    }

    @Override
    public LiteMessage buildPartial() {
        switch (this.variant) {
            case 0:
                // A message that is no longer mutable is returned directly, so neither
                // makeImmutable nor the parent build runs again.
                if (!((ExtensibleMessage) this.message).isMutable()) {
                    return (ExtensibleMessage) this.message;
                }
                ((ExtensibleMessage) this.message).extensions.makeImmutable();
                return (ExtensibleMessage) super.buildPartial();
            default:
                return super.buildPartial();
        }
    }

    @Override
    public BuildableMessage buildGeneric() {
        switch (this.variant) {
            case 0:
                if (!((ExtensibleMessage) this.message).isMutable()) {
                    return (ExtensibleMessage) this.message;
                }
                ((ExtensibleMessage) this.message).extensions.makeImmutable();
                // This calls super.buildPartial rather than super.buildGeneric, so for variant 0
                // both build methods give the same result.
                return (ExtensibleMessage) super.buildPartial();
            default:
                return super.buildGeneric();
        }
    }

    @Override
    public void copyOnWrite() {
        switch (this.variant) {
            case 0:
                super.copyOnWrite();
                // The shared EMPTY set is kept as is; any other set is swapped for its clone, so
                // this message no longer holds the same set object as before.
                if (((ExtensibleMessage) this.message).extensions != ExtensionSet.EMPTY) {
                    ExtensibleMessage extensibleMessage = (ExtensibleMessage) this.message;
                    extensibleMessage.extensions = extensibleMessage.extensions.clone();
                    return;
                }
                return;
            default:
                super.copyOnWrite();
                return;
        }
    }
}
