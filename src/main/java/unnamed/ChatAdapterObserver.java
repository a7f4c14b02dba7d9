package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the live chat's adapter (kind 3): new rows scroll the list to the latest one while
 * auto-scroll is on; otherwise they count as unread and the "new messages" pill shows.
 */
public final class ChatAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final LiveChatController controller;
    public final byte kind;

    public ChatAdapterObserver(LiveChatController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        LiveChatController c = controller;
        if (c.autoScrollEnabled) c.scrollToLatest();
        else {
            c.unreadCount += itemCount;
            // Unread rows below: the "new messages" pill offers to go back down (LiveChatClickListener 0).
            if (c.newPillEnabled && c.newPillView != null) c.newPillView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
