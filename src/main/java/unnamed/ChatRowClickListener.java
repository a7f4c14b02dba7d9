package unnamed;

import android.view.View;

/**
 * The live chat row's tap (MessageAdapter): both kinds report the row's sender id to the adapter's
 * config (onUserClick) in the same way; kind does not change behaviour.
 */
public final class ChatRowClickListener implements View.OnClickListener {
    public final byte kind;
    public final MessageAdapter owner;
    public final MessageItem item;

    public ChatRowClickListener(MessageAdapter chatAdapter, MessageItem chatMessage, byte b) {

        this.kind = b;
        this.owner = chatAdapter;
        this.item = chatMessage;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        MessageItem chatMessage = this.item;
        MessageAdapter chatAdapter = this.owner;
        switch (b) {
            case 0:

                chatAdapter.config.onUserClick(chatMessage.id);
                return;
            default:

                chatAdapter.config.onUserClick(chatMessage.id);
                return;
        }
    }

}
