package unnamed;

public final class TextMessageBuilder extends MessageBuilder implements Initializable {
    public final void appendText(String str) {
        // The builder must hold its own message before setting text on it.
        ensureOwnMessage();
        TextMessage.setText((TextMessage) this.message, str);
    }

    public TextMessageBuilder(LiteMessage defaultInstance) {
        super(defaultInstance);
    }
}
