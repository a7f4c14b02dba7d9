package unnamed;

import android.view.View;

/**
 * A long press on a chat row (kind 2), its text bubble (0) or its media (1): the adapter's
 * long-press listener offers the message's actions.
 */
public final class ChatLongClickListener implements View.OnLongClickListener {
    public final MultiTypeAdapter adapter;
    public final ChatListRow message;
    public final byte kind;

    public ChatLongClickListener(MultiTypeAdapter adapter, ChatListRow message, byte kind) {
        this.adapter = adapter;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        TypedDispatcher listener = adapter.longPressListener;
        if (listener == null) {
            return false;
        }
        listener.showMessageActions(message);
        return true;
    }
}
