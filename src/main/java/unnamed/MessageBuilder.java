/*
 * Builds protobuf-lite style messages from an immutable default instance, which supplies both the
 * working message and new builders. buildPartial freezes the working message in place through its
 * schema and returns it; once frozen, ensureOwnMessage swaps in a fresh mutable copy, so edits
 * after a build never touch messages already built. buildChecked also throws when the result is
 * not initialized, and clone returns a new builder holding the frozen message.
 */
package unnamed;

public abstract class MessageBuilder implements Cloneable, Initializable {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public MessageBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // A mutable default would be shared by every builder, so construction fails instead.
        if (defaultInstance.isMutable()) {
            Failures.fail("Default instance must be immutable.");
            throw null;
        }
        this.message = (LiteMessage) defaultInstance.dynamicMethod(4, null);
    }

    public final LiteMessage buildChecked() {
        LiteMessage messageLiteBuildPartial = buildPartial();
        if (LiteMessage.isInitialized(messageLiteBuildPartial, true)) {
            return messageLiteBuildPartial;
        }
        throw new IncompleteMessageException();
    }

    @Override 
    public final Object clone() {
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        messageBuilder.message = buildPartial();
        return messageBuilder;
    }

    public LiteMessage buildPartial() {
        // An already frozen message is returned as is, so freezing happens at most once per
        // working message.
        if (!this.message.isMutable()) {
            return this.message;
        }
        SchemaRegistry.INSTANCE.schemaFor(this.message.getClass()).makeImmutable(this.message);
        this.message.markImmutable();
        return this.message;
    }

    public LiteMessageBase buildGeneric() {
        return buildPartial();
    }

    public final void ensureOwnMessage() {
        if (this.message.isMutable()) {
            return;
        }
        copyOnWrite();
    }

    @Override 
    public final boolean isInitialized() {
        return LiteMessage.isInitialized(this.message, false);
    }

    public void copyOnWrite() {
        // Copies into a fresh instance from the default and merges the frozen contents into it,
        // leaving the frozen message unchanged.
        LiteMessage messageLite = (LiteMessage) this.defaultInstance.dynamicMethod(4, null);
        LiteMessage messageLite2 = this.message;
        SchemaRegistry.INSTANCE.schemaFor(messageLite.getClass()).mergeFrom(messageLite, messageLite2);
        this.message = messageLite;
    }
}
