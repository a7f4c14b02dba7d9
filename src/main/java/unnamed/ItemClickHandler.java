package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.network.room.model.SearchUserItem;

/**
 * A row tap of MultiTypeAdapter, by kind. Kind 7: a call entry of the chat calls the peer back,
 * through the server's can-call check (TaskRunnable2 kind 15). Kind 3: the room admin list's access
 * icon opens that user's profile sheet in the voice room.
 */
public final class ItemClickHandler implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final Object item;
    public final byte kind;

    public ItemClickHandler(MultiTypeAdapter adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 7: {
                Chat_Activity chat = (Chat_Activity) v.getContext();
                if (chat.peerUserId == null || chat.peerUserId.isEmpty()) return;
                new TaskRunnable2(chat, chat.peerUserId, (byte) 15).run();
                return;
            }
            default: {
                SearchUserItem user = (SearchUserItem) item;
                if (user.getUsers() == null) return;
                ((AdminActionHandler) adapter.source).activity.showUserProfile(user.getUsers().getUserId());
            }
        }
    }
}
