package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sees every touch of the room screen before dispatch (it consumes none): a gesture that starts on
 * the chat list keeps the parents from taking it over, so the chat scrolls instead of the room.
 */
public final class ChatScrollHelper {
    public final RecyclerView chatList;
    public boolean touchingChat;

    public ChatScrollHelper(RecyclerView chatList) {
        this.chatList = chatList;
    }

    public final void handleTouch(MotionEvent event) {
        ViewParent parent = chatList.getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Rect bounds = new Rect();
                touchingChat = chatList.isShown() && chatList.getGlobalVisibleRect(bounds)
                        && bounds.contains((int) event.getRawX(), (int) event.getRawY());
                if (touchingChat && parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchingChat && parent != null) parent.requestDisallowInterceptTouchEvent(false);
                touchingChat = false;
                break;
            default:
                break;
        }
    }
}
