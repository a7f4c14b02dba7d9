package unnamed;

import android.view.View;

import java.util.Set;

/**
 * A tap on a chat row (kind 1): its time, hidden when the next message follows within five
 * minutes, is kept shown, or hidden again on the next tap. The adapter's source is the identity set
 * of the messages whose time stays visible.
 */
public final class ChatRowClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final ChatMessage2 message;
    public final ChatMessageHolder holder;
    public final byte kind;

    public ChatRowClickListener(MultiTypeAdapter adapter, ChatMessage2 message, ChatMessageHolder holder, byte kind) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Set shown = (Set) adapter.source;
        if (!shown.remove(message)) {
            shown.add(message);
        }
        int position = holder.getBindingAdapterPosition();
        if (position != -1) {
            adapter.notifyItemChanged(position);
        }
    }
}
