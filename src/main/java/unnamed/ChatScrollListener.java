package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Chat_Activity;

import java.util.Date;

/** While the chat list scrolls, the date of the top visible message floats over it (kind 3). */
public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final Chat_Activity activity;
    public final LinearLayoutManager layoutManager;
    public final byte kind;

    public ChatScrollListener(Chat_Activity activity, LinearLayoutManager layoutManager, byte kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        // Positions count the intro row, if there is one, ahead of the messages.
        int pos = layoutManager.findFirstVisibleItemPosition() - (rv.getAdapter().getItemCount() - activity.messageAdapter.items.size());
        if (dy == 0 || pos < 0 || pos >= activity.messageAdapter.items.size()) return;
        Date d = TimeFormatter.parse(((ChatListRow) activity.messageAdapter.items.get(pos)).createdAt);
        if (d == null) return;
        activity.dateView.setText(TimeFormatter.dateFormat.format(d));
        activity.dateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollStateChanged(RecyclerView rv, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) activity.dateView.setVisibility(View.GONE);
    }
}
