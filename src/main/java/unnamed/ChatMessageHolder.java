/*
 * Caches the views of one chat list row per holder. The three layouts share this class, so a
 * lookup returns null when the inflated layout lacks that id, and binding code must check for
 * null.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A chat row (item_chat_incoming, item_chat_outgoing) or a day header (item_chat_day); views a
 * layout lacks stay null. defaultTextColor is the message text's own colour, which a call row
 * overrides and the next bind restores.
 */
public final class ChatMessageHolder extends RecyclerView.ViewHolder {
    public final CircleImageView avatar;
    public final SVGAImageView frameView;
    public final View bubble;
    public final TextView messageText;
    public final ColorStateList defaultTextColor;
    public final View mediaContainer;
    public final ImageView mediaImage;
    public final ImageView playIcon;
    public final TextView durationText;
    public final TextView timeText;
    public final View selectionView;
    public final TextView dayText;

    /**
     * Runs once, when the adapter creates the holder. Recycling reuses these references, so
     * per-row state such as visibility or colour must be reset on every bind.
     */
    public ChatMessageHolder(View itemView) {
        super(itemView);
        avatar = itemView.findViewById(R.id.chatMsgAvatar);
        frameView = itemView.findViewById(R.id.chatMsgFrame);
        bubble = itemView.findViewById(R.id.chatMsgBubble);
        messageText = itemView.findViewById(R.id.chatMsgText);
        // This is captured before any bind changes the text colour, so it holds the layout's own
        // colour list. A layout with no chatMsgText stores null here.
        defaultTextColor = messageText != null ? messageText.getTextColors() : null;
        mediaContainer = itemView.findViewById(R.id.chatMsgMedia);
        mediaImage = itemView.findViewById(R.id.chatMsgMediaImage);
        playIcon = itemView.findViewById(R.id.chatMsgPlay);
        durationText = itemView.findViewById(R.id.chatMsgDuration);
        timeText = itemView.findViewById(R.id.chatMsgTime);
        selectionView = itemView.findViewById(R.id.chatMsgSelection);
        dayText = itemView.findViewById(R.id.chatDayText);
    }
}
