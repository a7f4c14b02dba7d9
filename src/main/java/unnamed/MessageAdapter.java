/*
 * Binds live-chat messages to rows. It picks one of two layouts by message type. Each row gets a
 * name and avatar, taken from sender fields or from the plain name and avatar fields, and is
 * marked as system or sent by a user. The row's text comes from lineOf, which turns a message type
 * into display text. A row's tap opens its sender, through ChatRowClickListener when the item has
 * an id and through config.onUserClick otherwise. followCardListener, once set, takes over the tap
 * on follow cards.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The live chat's rows (item_room_chat; the host's follow prompt is item_chat_follow_card): the
 * sender's avatar and name in its level colour, then the line: text, a gift with its count, an
 * emoji, a follow, or a system notice (no sender). A tap on a row with a sender shows that user
 * (config.onUserClick). A line that could not be sent (refreshed) shows faded.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    public static final int ROW = 0;
    public static final int FOLLOW_CARD = 1;
    public final MessageAdapterConfig config;
    public final ArrayList<MessageItem> items = new ArrayList<>();
    /** The follow card's tap (the voice room follows the room); null leaves the card as a row. */
    public Runnable followCardListener;

    public MessageAdapter(MessageAdapterConfig config) {
        this.config = config;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A message's type string alone picks its layout, so a message with type FOLLOW_CARD
        // always gets the card layout.
        return "FOLLOW_CARD".equals(items.get(position).message.type) ? FOLLOW_CARD : ROW;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == FOLLOW_CARD ? LayoutRes.item_chat_follow_card : LayoutRes.item_room_chat;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        MessageItem item = items.get(position);
        ChatMessage m = item.message;
        View row = holder.itemView;
        // The sender fields win over the plain name and avatar fields when they are non-empty.
        // Otherwise the plain fields are used, even if those are null.
        String name = !TextUtils.isEmpty(m.senderName) ? m.senderName : m.name;
        String avatar = !TextUtils.isEmpty(m.avatarUrl) ? m.avatarUrl : m.avatar;
        // Because && binds tighter than ||, a row is a system row when its type is SYSTEM, or when
        // it has neither an item id nor a name.
        boolean system = "SYSTEM".equals(m.type) || item.id == null && name == null;
        if (holder.avatar != null) {
            holder.avatar.setVisibility(system ? View.GONE : View.VISIBLE);
            if (!system) {
                Glide.with(row).load(avatar).placeholder(DrawableIds.sample_profile_img)
                        .error(DrawableIds.sample_profile_img).into(holder.avatar);
            }
        }
        if (holder.name != null) {
            holder.name.setVisibility(system ? View.GONE : View.VISIBLE);
            holder.name.setText(name != null ? name : "");
            // A missing or unparsable level colour falls back to the fixed yellow.
            holder.name.setTextColor(parseColor(m.levelColor, Color.parseColor("#FFD400")));
        }
        holder.text.setText(lineOf(row, m));
        row.setAlpha(m.refreshed ? 0.5f : 1f);
        String senderId = item.id != null ? item.id : m.senderId;
        // System rows, rows with no sender id, and rows shown without a config get no tap. Rows
        // with an item id use ChatRowClickListener; the rest open m.senderId.
        row.setOnClickListener(system || senderId == null || config == null ? null
                : item.id != null ? new ChatRowClickListener(this, item, (byte) 0) : v -> config.onUserClick(senderId));
        // This runs after the listener above, so on follow cards it replaces whatever that line
        // set.
        if (followCardListener != null && getItemViewType(position) == FOLLOW_CARD) row.setOnClickListener(v -> followCardListener.run());
    }

    /** What a row says for its message. */
    public static CharSequence lineOf(View row, ChatMessage m) {
        // A message with no type is shown as plain text.
        String type = m.type != null ? m.type : "TEXT";
        switch (type) {
            case "GIFT": {
                String gift = m.giftName != null ? m.giftName : "";
                // The count shown is never below 1, so a gift with quantity 0 reads as 1.
                return row.getContext().getString(StringResources.chat_room_gift_sent, gift, Math.max(1, m.quantity));
            }
            case "EMOJI":
                // emoji holds an index into EMOJIS. Any parse failure or out-of-range index throws
                // a RuntimeException, and the raw emoji string (or "") is shown instead.
                try {
                    return EmojiOverlay.EMOJIS[Integer.parseInt(m.emoji)];
                } catch (RuntimeException e) {
                    return m.emoji != null ? m.emoji : "";
                }
            case "FOLLOW_CARD":
                return row.getContext().getString(StringResources.follow_card_title);
            default:
                return m.text != null ? m.text : "";
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on unknown text; that case returns the
     * fallback.
     */
    private static int parseColor(String color, int fallback) {
        try {
            return color != null ? Color.parseColor(color) : fallback;
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * avatar and name are null-checked before use, so a layout may lack them. text is used
     * unchecked, so both layouts need it.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatar;
        public final TextView name;
        public final TextView text;

        public Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(ViewIds.chatIconId);
            name = itemView.findViewById(ViewIds.chatUserNameTVId);
            text = itemView.findViewById(ViewIds.chatTextId);
        }
    }
}
