/*
 * Turns the activity's comments list into RecyclerView rows. Each bind reads the CommentEntry at
 * its position and fills name, badge, time, avatar, text and like label from the comment and its
 * user. It then attaches click listeners that carry this adapter, the comment or user, and a byte
 * kind. The list is read from the activity on every count and bind, so changes to it appear only
 * after the adapter is notified.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.FeedApi;

// Binds the comments of Post_Comments_Activity to item_post_comment rows
public final class CommentsAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    public final Post_Comments_Activity activity;

    public CommentsAdapter(Post_Comments_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. viewType
        // is ignored, so every row uses the same layout and holder.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.item_post_comment, parent, false));
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder h = (CommentViewHolder) holder;
        CommentEntry entry = activity.comments.get(position);
        FeedApi.Comment c = entry.comment;
        FeedApi.Person u = c.user;
        boolean isReply = entry.nested;

        // Replies are indented and get a smaller avatar
        int indent = isReply ? activity.getResources().getDimensionPixelSize(DimenResIds._40sdp) : 0;
        // Padding is reset on every bind, with right and bottom forced to zero, so a recycled
        // reply row loses its indent when reused for a top-level comment.
        h.itemView.setPadding(indent, h.itemView.getPaddingTop(), 0, 0);
        int avatarSize = activity.getResources().getDimensionPixelSize(isReply ? DimenResIds._26sdp : DimenResIds._34sdp);
        h.avatarView.getLayoutParams().width = avatarSize;
        h.avatarView.getLayoutParams().height = avatarSize;
        // requestLayout makes the new width and height take effect on a view that may already be
        // laid out.
        h.avatarView.requestLayout();

        // A null user gives an empty name, a hidden badge and a null Glide model, which shows
        // sample_profile_img.
        h.nameText.setText(u != null ? u.name : "");
        h.verifiedBadge.setVisibility(u != null && u.verified ? View.VISIBLE : View.GONE);
        h.timeText.setText(TimeFormatter.format(c.createdAt));
        com.bumptech.glide.Glide.with(h.avatarView).load(u != null ? u.avatarUrl : null)
                .placeholder(DrawableResIds.sample_profile_img).error(DrawableResIds.sample_profile_img).into(h.avatarView);

        // On a reply: clickable "@name" prefix for the replied-to person
        CharSequence text;
        // The prefix is added only for a non-empty replied-to name. For example, name "abc" and
        // text "hi" give "@abc hi", with the span over characters 0 to 4.
        if (c.replyTo != null && c.replyTo.name != null && !c.replyTo.name.isEmpty()) {
            String prefix = "@" + c.replyTo.name;
            SpannableStringBuilder sb = new SpannableStringBuilder(StringHelper.builderOf(prefix, " ").append(c.text).toString());
            FeedApi.Person target = c.replyTo;
            // The span covers only "@name", so the following space and the comment text are not
            // clickable.
            sb.setSpan(new ReplyClickSpan(this, target), 0, prefix.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = sb;
        } else {
            text = c.text;
        }
        h.contentText.setText(text);
        // LinkMovementMethod lets the TextView pass taps to spans in its text. It is set on plain
        // text rows too.
        h.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // Like label shows the count once there are likes
        h.likeText.setText(c.likeCount > 0 ? activity.getString(StringResIds.feed_like_count, c.likeCount)
                : activity.getString(StringResIds.feed_like));
        h.likeText.setTextColor(activity.getColor(c.liked ? ColorResIds.people_pink : ColorResIds.feed_action));
        h.deleteView.setVisibility(c.canDelete ? View.VISIBLE : View.GONE);

        // Name and avatar share one listener, so tapping either acts on the same user u, which may
        // be null.
        ClickDispatcher openProfile = new ClickDispatcher(this, u, (byte) 8);
        h.nameText.setOnClickListener(openProfile);
        h.avatarView.setOnClickListener(openProfile);
        // Like, reply and delete each get their own listener over the same comment, told apart by
        // kinds 0, 1 and 2. Listeners are rebuilt on every bind, so a recycled row never acts on
        // an earlier comment.
        h.likeText.setOnClickListener(new CommentActionListener(this, c, (byte) 0));
        h.replyButton.setOnClickListener(new CommentActionListener(this, c, (byte) 1));
        h.deleteView.setOnClickListener(new CommentActionListener(this, c, (byte) 2));
    }

    @Override
    public final int getItemCount() {
        return activity.comments.size();
    }
}
