/*
 * RecyclerView adapter that renders the activity's feed posts into PostViewHolder rows. Each bind
 * reads one FeedApi.Post and sets the author, date, text, image grid, the viewer's reaction, a
 * likes summary and the comment count. It resets every view it may have changed on an earlier
 * bind, because holders are reused. Click and long-click listeners receive the adapter plus the
 * post, user, url or holder, and a byte tag tells the shared listener classes which action to run.
 * Callers change posts directly and call updatePost to refresh a single row.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsFeedAdapter extends RecyclerView.Adapter {
    public final News_Feed_Activity activity;
    /**
     * Backing list in display order; the positions RecyclerView passes in index straight into it.
     */
    public final ArrayList posts = new ArrayList();

    public NewsFeedAdapter(News_Feed_Activity activity) {
        this.activity = activity;
    }

    public void updatePost(FeedApi.Post post) {
        // indexOf matches with equals, so only the first equal post is refreshed, and a post not
        // in the list is ignored.
        int index = this.posts.indexOf(post);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        return this.posts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PostViewHolder holder = (PostViewHolder) viewHolder;
        FeedApi.Post post = (FeedApi.Post) this.posts.get(position);
        FeedApi.Person user = post.user;
        // A post without a user shows an empty name, a hidden badge and the sample avatar.
        holder.nameText.setText(user != null ? user.name : "");
        // The badge is hidden when the post has no user or
        // the user is not verified.
        holder.verifiedBadge.setVisibility((user == null || !user.verified) ? View.GONE : View.VISIBLE);
        // Placeholder and error both use the sample image, so a missing avatar and a failed one
        // look the same.
        Glide.with(holder.avatarImage).load(user != null ? user.avatarUrl : null)
                .placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(holder.avatarImage);
        String dateLabel = TimeFormatter.format(post.createdAt);
        // For private posts the label becomes the date, a middle dot and the feed_private string.
        if ("PRIVATE".equals(post.visibility)) {
            holder.dateText.setText(StringHelper.builderOf(dateLabel, " \u00b7 ").append(this.activity.getString(StringResources.feed_private)).toString());
        } else {
            holder.dateText.setText(dateLabel);
        }
        boolean hasText = false;
        // Text that is only whitespace counts as empty and hides the body view.
        if (post.text != null && !post.text.trim().isEmpty()) {
            hasText = true;
        }
        holder.bodyText.setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            holder.bodyText.setText(post.text);
        }
        // A null image list is treated as empty, and no more urls are shown than there are image
        // views: six urls with four views give max 4.
        List images = post.images != null ? post.images : new ArrayList();
        int max = Math.min(images.size(), holder.imageViews.length);
        holder.imagesContainer.setVisibility(max == 0 ? View.GONE : View.VISIBLE);
        if (max != 0) {
            int largeHeight = this.activity.getResources().getDimensionPixelSize(DimenResIds._190sdp);
            int smallHeight = this.activity.getResources().getDimensionPixelSize(DimenResIds._110sdp);
            // A single image gets the taller _190sdp grid, and two or more get the _110sdp height.
            holder.imageGrid.getLayoutParams().height = max == 1 ? largeHeight : smallHeight;
            holder.imageGrid.requestLayout();
            // The second row is needed only from the third image on.
            holder.secondImageRow.setVisibility(max > 2 ? View.VISIBLE : View.GONE);

            int i = 0;
            while (i < holder.imageViews.length) {
                ImageView imageView = holder.imageViews[i];
                // Unused slots are hidden and their Glide request is cleared, so a recycled holder
                // does not keep an image from a previous post.
                if (i >= max) {
                    imageView.setVisibility(View.GONE);
                    Glide.with(imageView).clear(imageView);
                } else {
                    String url = (String) images.get(i);
                    imageView.setVisibility(View.VISIBLE);
                    Glide.with(imageView).load(url).centerCrop().into(imageView);
                    // Each visible image gets a listener bound to its own url.
                    imageView.setOnClickListener(new ClickDispatcher(this, url, (byte) 4));
                }
                i++;
            }
        }

        String myReaction = post.myReaction;
        // A post with liked set but no reaction string is shown as a LIKE reaction.
        if (myReaction == null && post.liked) {
            myReaction = "LIKE";
        }
        // The value is written back because the names list below reads post.myReaction to decide
        // whether the viewer is counted.
        post.myReaction = myReaction;
        holder.likeIcon.setVisibility(myReaction == null ? View.VISIBLE : View.GONE);
        holder.reactionEmoji.setVisibility(myReaction != null ? View.VISIBLE : View.GONE);
        if (myReaction != null) {
            holder.reactionEmoji.setText(ReactionLabels.emojiOf(myReaction));
        }
        holder.likeIcon.setImageTintList(ColorStateList.valueOf(this.activity.getColor(ColorIds.feed_action)));

        int labelRes;
        if (myReaction == null) {
            labelRes = StringResources.feed_like;
        } else {
            // LIKE and any unknown string fall through to the default feed_like label.
            switch (myReaction) {
                case "SAD": {
                    labelRes = StringResources.feed_react_sad;
                    break;
                }
                case "WOW": {
                    labelRes = StringResources.feed_react_wow;
                    break;
                }
                case "HAHA": {
                    labelRes = StringResources.feed_react_haha;
                    break;
                }
                case "LOVE": {
                    labelRes = StringResources.feed_react_love;
                    break;
                }
                case "ANGRY": {
                    labelRes = StringResources.feed_react_angry;
                    break;
                }
                default: {
                    labelRes = StringResources.feed_like;
                }
            }
        }
        holder.reactionLabel.setText(labelRes);

        int colorRes;
        if (myReaction == null) {
            colorRes = ColorIds.feed_action;
        } else {
            // LIKE and LOVE are pink and ANGRY has its own colour, while SAD, WOW, HAHA and
            // unknown values use yellow.
            switch (myReaction) {
                case "LIKE":
                case "LOVE": {
                    colorRes = ColorIds.people_pink;
                    break;
                }
                case "ANGRY": {
                    colorRes = ColorIds.feed_react_angry;
                    break;
                }
                default: {
                    colorRes = ColorIds.feed_react_yellow;
                }
            }
        }
        holder.reactionLabel.setTextColor(this.activity.getColor(colorRes));

        // The likes row appears only for a positive likeCount; zero or a negative count hides it.
        boolean hasLikes = post.likeCount > 0;
        holder.likesRow.setVisibility(hasLikes ? View.VISIBLE : View.GONE);
        if (hasLikes) {
            List topReactions = post.topReactions;
            if (topReactions == null || topReactions.isEmpty()) {
                // Without top reactions, the viewer's own reaction becomes the only summary entry.
                topReactions = Collections.singletonList(myReaction);
            }

            StringBuilder sb = new StringBuilder();
            if (topReactions != null && !topReactions.isEmpty()) {
                // At most three emoji are shown, taken in list order.
                int reactionCount = Math.min(3, topReactions.size());
                int r = 0;
                while (r < reactionCount) {
                    sb.append(ReactionLabels.emojiOf((String) topReactions.get(r)));
                    r++;
                }
            }
            else {
                sb.append("\ud83d\udc4d");
            }
            holder.reactionSummary.setText(sb.toString());

            List names = new ArrayList();
            // The viewer is listed first, as feed_you, when they have a reaction.
            if (post.myReaction != null) {
                names.add(this.activity.getString(StringResources.feed_you));
            }

            List<FeedApi.Person> likedBy = post.likedBy;
            if (likedBy != null) {
                for (FeedApi.Person person : likedBy) {
                    // Collection stops once two names are held, counting the viewer's entry.
                    if (names.size() >= 2) {
                        break;
                    }
                    if (person != null) {
                        // Entries for the viewer are skipped, and null people or empty names are
                        // ignored.
                        if (person.me) {
                            continue;
                        }
                        if (person.name != null) {
                            if (!person.name.isEmpty()) {
                                names.add(person.name);
                            }
                        }
                    }
                }
            }

            String str;
            // totalCount is never less than the number of names, so othersCount never drops below
            // zero.
            int totalCount = Math.max(post.likeCount, names.size());
            int othersCount = totalCount - names.size();
            // Examples: with no names the count is shown alone; likeCount 5 with two names gives
            // othersCount 3 and uses the feed_names_and_others plural with the joined names and 3;
            // likeCount 2 with two names uses feed_names_two.
            if (names.isEmpty()) {
                str = String.valueOf(totalCount);
            }
            else if (othersCount > 0) {
                String namesText = names.size() == 1
                    ? (String) names.get(0)
                    : names.get(0) + ", " + (String) names.get(1);
                str = this.activity.getResources().getQuantityString(PluralResources.feed_names_and_others, othersCount, namesText, Integer.valueOf(othersCount));
            }
            else if (names.size() == 1) {
                str = (String) names.get(0);
            }
            else {
                str = this.activity.getString(StringResources.feed_names_two, names.get(0), names.get(1));
            }
            holder.likersText.setText(str);

            holder.likesRow.setOnClickListener(new PostMenuClickListener(this, post, (byte) 0));
        }

        holder.commentCountText.setText(String.valueOf(post.commentCount));
        // One listener, holding the post's user (which may be null), serves both the name and the
        // avatar.
        ClickDispatcher profileClickListener = new ClickDispatcher(this, user, (byte) 3);
        holder.nameText.setOnClickListener(profileClickListener);
        holder.avatarImage.setOnClickListener(profileClickListener);

        // The four buttons share PostMenuClickListener and are told apart by byte tags 1 to 4,
        // while tag 0 is used for the likes row.
        holder.likeButton.setOnClickListener(new PostMenuClickListener(this, post, (byte) 1));
        // The long press receives the holder as well as the post.
        holder.likeButton.setOnLongClickListener(new ReactionPickerListener(this, holder, post));
        holder.commentButton.setOnClickListener(new PostMenuClickListener(this, post, (byte) 2));
        holder.shareButton.setOnClickListener(new PostMenuClickListener(this, post, (byte) 3));
        holder.moreButton.setOnClickListener(new PostMenuClickListener(this, post, (byte) 4));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new PostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_news_feed_post,parent,false));
    }
}
