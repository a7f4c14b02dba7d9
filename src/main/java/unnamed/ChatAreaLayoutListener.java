package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the chat list clear of the seat grid: when the seats reach below the chat's top (plus the
 * gap), the chat's top edge drops by the overlap, at most maxDrop, taken off its XML height. Set on
 * both views, so a layout change of either re-runs it.
 */
public final class ChatAreaLayoutListener implements View.OnLayoutChangeListener {
    public final View seats;
    public final View chat;
    public final int gap;
    public final int maxDrop;
    public final int chatXmlHeight;

    public ChatAreaLayoutListener(View seats, View chat, int gap, int maxDrop, int chatXmlHeight) {
        this.seats = seats;
        this.chat = chat;
        this.gap = gap;
        this.maxDrop = maxDrop;
        this.chatXmlHeight = chatXmlHeight;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // An XML height of match_parent or wrap_content (negative) has nothing to shrink.
        if (chatXmlHeight <= 0) return;
        int[] seatsPos = new int[2];
        int[] chatPos = new int[2];
        seats.getLocationInWindow(seatsPos);
        chat.getLocationInWindow(chatPos);
        ViewGroup.LayoutParams lp = chat.getLayoutParams();
        // The chat's bottom stays put, so its unshrunk top is bottom - XML height.
        int chatBottom = chatPos[1] + chat.getHeight();
        int freeTop = chatBottom - chatXmlHeight;
        int overlap = seatsPos[1] + seats.getHeight() + gap - freeTop;
        int drop = Math.max(0, Math.min(maxDrop, overlap));
        int height = chatXmlHeight - drop;
        if (lp.height != height) {
            lp.height = height;
            // A layout change is not applied inside the pass that reported it.
            chat.post(() -> chat.setLayoutParams(lp));
        }
    }
}
