/*
 * Looks up every view of a feed post row once, when the holder is built, so binding a row needs no
 * further findViewById calls. Both the reaction picker's anchor and the like button refer to one
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one feed post row (item_news_feed_post). The reaction picker opens above the like button. */
public final class PostViewHolder extends RecyclerView.ViewHolder {
    public final ImageView avatarImage, likeIcon;
    public final TextView nameText, dateText, bodyText, reactionEmoji, reactionLabel, reactionSummary, likersText, commentCountText;
    public final View verifiedBadge, imagesContainer, imageGrid, secondImageRow, likesRow;
    public final View likeButton, commentButton, shareButton, moreButton, reactionAnchor;
    /**
     * Index i holds the view of feedPhoto(i+1), from slot 1 to slot 4 across the two photo rows; a
     * slot missing from the layout gives null.
     */
    public final ImageView[] imageViews;

    public PostViewHolder(View v) {
        super(v);
        avatarImage = v.findViewById(ViewIds.feedAvatarId);
        nameText = v.findViewById(ViewIds.feedNameId);
        verifiedBadge = v.findViewById(ViewIds.feedVerifiedId);
        dateText = v.findViewById(ViewIds.feedTimeId);
        bodyText = v.findViewById(ViewIds.feedTextId);
        imagesContainer = v.findViewById(ViewIds.feedPhotosId);
        imageGrid = v.findViewById(ViewIds.feedPhotoRow1Id);
        secondImageRow = v.findViewById(ViewIds.feedPhotoRow2Id);
        imageViews = new ImageView[] {v.findViewById(ViewIds.feedPhoto1Id), v.findViewById(ViewIds.feedPhoto2Id),
                v.findViewById(ViewIds.feedPhoto3Id), v.findViewById(ViewIds.feedPhoto4Id)};
        likeButton = v.findViewById(ViewIds.feedLikeId);
        // This is the like button itself, not a separate view, so the picker is positioned from
        // that button.
        reactionAnchor = likeButton;
        likeIcon = v.findViewById(ViewIds.feedLikeIconId);
        reactionEmoji = v.findViewById(ViewIds.feedLikeEmojiId);
        // Bound to the like-count view, so reactionLabel shows that count.
        reactionLabel = v.findViewById(ViewIds.feedLikeCountId);
        // The reaction summary container; reactionSummary and likersText fill its emoji and names
        // views.
        likesRow = v.findViewById(ViewIds.feedReactSummaryId);
        reactionSummary = v.findViewById(ViewIds.feedReactEmojisId);
        likersText = v.findViewById(ViewIds.feedReactNamesId);
        commentButton = v.findViewById(ViewIds.feedCommentId);
        commentCountText = v.findViewById(ViewIds.feedCommentCountId);
        shareButton = v.findViewById(ViewIds.feedShareId);
        moreButton = v.findViewById(ViewIds.feedMoreId);
    }
}
