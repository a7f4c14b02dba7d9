/*
 * Builds TextMessage protobuf-lite objects and writes their text through this builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class TextMessageBuilder extends GeneratedMessageLite.Builder implements Initializable {
    public final void appendText(String str) {
        // copyOnWrite runs before the write, so a message already built from this builder is not
        // changed by it.
        copyOnWrite();
        TextMessage.setText((TextMessage) this.instance, str);
    }

    public TextMessageBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
