/*
 * Settles a reaction already shown on a post before the server answered. It keeps the post's state
 * from before the tap. On failure or a bad answer it restores that state and shows a message. On
 * success it copies the server's reaction state onto the post, and either way it redraws the post.
 */
package unnamed;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The server's answer to a reaction: it takes the server's counts, or puts the post back as it was before the tap. */
public final class ReactCallback implements Callback {
    public final News_Feed_Activity activity;
    public final FeedApi.Post post;
    /**
     * The reaction and count from before the tap; null means the user had not reacted.
     */
    public final String prevReaction;
    public final int prevCount;

    public ReactCallback(News_Feed_Activity activity, FeedApi.Post post, String prevReaction, int prevCount) {
        this.activity = activity;
        this.post = post;
        this.prevReaction = prevReaction;
        this.prevCount = prevCount;
    }

    /**
     * liked is derived, not stored: a null previous reaction means not liked. For example,
     * prevReaction null and prevCount 4 gives liked false and likeCount 4.
     */
    private void revert() {
        post.myReaction = prevReaction;
        post.liked = prevReaction != null;
        post.likeCount = prevCount;
        activity.feedAdapter.updatePost(post);
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // Nothing is changed once the activity is gone, so a late reply touches neither the post
        // nor the adapter.
        if (activity.isGone()) return;
        revert();
        activity.showToast(activity.getString(StringResources.no_internet));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (activity.isGone()) return;
        FeedApi.LikeResponse body = (FeedApi.LikeResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            revert();
            activity.showToast(ErrorMessageHelper.fromResponse(activity, response));
            return;
        }
        // The server's values replace the optimistic ones wholesale, including the top reactions
        // and the list of likers.
        post.liked = body.liked;
        post.myReaction = body.myReaction;
        post.likeCount = body.likeCount;
        post.topReactions = body.topReactions;
        post.likedBy = body.likedBy;
        activity.feedAdapter.updatePost(post);
    }
}
