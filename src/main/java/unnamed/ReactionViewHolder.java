/*
 * RecyclerView holder for one reaction row. It looks up the avatar, verified badge, name and emoji
 * views once in its constructor, so binding code reads these fields instead of calling
 * findViewById again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ReactionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final ImageView verifiedBadge;
    public final TextView nameView;
    public final TextView emojiView;

    public ReactionViewHolder(View itemView) {
        super(itemView);
        this.avatarView = (ImageView) itemView.findViewById(ViewIds.reactionAvatarId);
        this.verifiedBadge = (ImageView) itemView.findViewById(ViewIds.reactionVerifiedId);
        this.nameView = (TextView) itemView.findViewById(ViewIds.reactionNameId);
        this.emojiView = (TextView) itemView.findViewById(ViewIds.reactionEmojiId);
    }
}
