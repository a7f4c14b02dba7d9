/*
 * Retrofit callback for a block-user request from the news feed. On success it strips every post
 * whose author publicId matches the blocked id from the adapter, refreshes the empty state and
 * toasts; an error response toasts the server's message and a network failure toasts a no-internet
 * string.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

import java.util.ArrayList;

/**
 * Captures the News_Feed_Activity and the blocked user's publicId.
 * On success, removes all posts from that user from the feed.
 */
public final class BlockUserCallback implements Callback {

    public final News_Feed_Activity activity;
    public final String blockedPublicId;

    public BlockUserCallback(News_Feed_Activity activity, String blockedPublicId) {
        this.activity = activity;
        this.blockedPublicId = blockedPublicId;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        News_Feed_Activity activity = this.activity;
        // If the activity is gone, the response is dropped without touching its views.
        if (activity.isGone()) {
            return;
        }
        if (!apiResponse.isSuccessful()) {
            String err = ErrorMessageHelper.fromResponse(activity, apiResponse);
            activity.showToast(err);
            return;
        }
        // Remove all posts by this user from the feed
        NewsFeedAdapter adapter = activity.feedAdapter;
        ArrayList posts = adapter.posts;
        // Walking backwards keeps the indices of unvisited posts stable after each removal; e.g.
        // posts [A,B,A] blocking A removes index 2, keeps 1, removes 0, leaving [B].
        for (int i = posts.size() - 1; i >= 0; i--) {
            FeedApi.Person user = ((FeedApi.Post) posts.get(i)).user;
            // Posts with no user are always kept.
            if (user != null) {
                if (blockedPublicId.equals(user.publicId)) {
                    posts.remove(i);
                    adapter.notifyItemRemoved(i);
                }
            }
        }
        activity.updateEmptyState();
        String msg = activity.getString(StringResources.feed_blocked);
        activity.showToast(msg);
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        News_Feed_Activity activity = this.activity;
        if (activity.isGone()) {
            return;
        }
        String msg = activity.getString(StringResources.no_internet);
        activity.showToast(msg);
    }
}
