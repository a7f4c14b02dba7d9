/*
 * Looks up the eight child views of one comment row once, when the holder is made, so later code
 * can read the fields instead of searching the row's view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one comment row (item_post_comment). */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarView;
    public final TextView nameText, timeText, contentText, likeText, replyButton;
    public final View verifiedBadge, deleteView;

    public CommentViewHolder(View v) {
        // An id missing from the row's layout leaves its field null, since findViewById returns
        // null when nothing matches.
        super(v);
        avatarView = v.findViewById(ViewIds.commentAvatarId);
        nameText = v.findViewById(ViewIds.commentNameId);
        verifiedBadge = v.findViewById(ViewIds.commentVerifiedId);
        timeText = v.findViewById(ViewIds.commentTimeId);
        contentText = v.findViewById(ViewIds.commentTextId);
        likeText = v.findViewById(ViewIds.commentLikeId);
        replyButton = v.findViewById(ViewIds.commentReplyId);
        deleteView = v.findViewById(ViewIds.commentDeleteId);
    }
}
