package unnamed;

import android.view.View;

/**
 * Clicks of a room chat: kind 0 is the "new messages" pill (back to the latest line, the pill
 * goes away), kind 1 the send button.
 */
public final class LiveChatClickListener implements View.OnClickListener {
    public final LiveChatController controller;
    public final byte kind;

    public LiveChatClickListener(LiveChatController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        LiveChatController c = controller;
        if (kind == 1) {
            c.sendText();
            return;
        }
        c.autoScrollEnabled = true;
        c.unreadCount = 0;
        if (c.newPillView != null) c.newPillView.setVisibility(View.GONE);
        c.scrollToLatest();
    }
}
