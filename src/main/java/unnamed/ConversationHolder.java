package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A conversation row of the chats list; ClickDispatcher2 kind 13 opens the chat with the row's
 * peer from the fragment of the list that owns the row.
 */
public final class ConversationHolder extends RecyclerView.ViewHolder {
    public final Owner owner;

    public ConversationHolder(View itemView, Owner owner) {
        super(itemView);
        this.owner = owner;
    }

    /** The list a row belongs to, with the fragment that shows it. */
    public static final class Owner {
        public final Fragment fragment;

        public Owner(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
