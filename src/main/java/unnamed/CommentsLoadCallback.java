/*
 * Receives the comment list for a post and rebuilds the activity's flat comments list from it.
 * Unless the activity is finished or destroyed, both callbacks end loading and the refresh
 * spinner; a successful reply also finishes by updating the empty state, and so does a failure. A
 * failed reply or a missing body shows a toast and keeps the previous list.
 */
package unnamed;

import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Fills the comments screen: each top-level comment, then its replies (nested) under it. */
public final class CommentsLoadCallback implements Callback {
    public final Post_Comments_Activity activity;

    public CommentsLoadCallback(Post_Comments_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        if (activity.isFinishedOrDestroyed()) return;
        activity.loading = false;
        activity.refreshLayout.setRefreshing(false);
        activity.showToast(activity.getString(StringResources.no_internet));
        activity.updateEmptyState();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Post_Comments_Activity a = activity;
        if (a.isFinishedOrDestroyed()) return;
        a.loading = false;
        a.refreshLayout.setRefreshing(false);
        FeedApi.CommentsResponse body = (FeedApi.CommentsResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            a.showToast(ErrorMessageHelper.fromResponse(a, response));
        } else {
            // The old entries are cleared only once a usable body has arrived, and only one level
            // of replies is walked. Example: top comments A (replies R1, R2) and B give A, R1, R2,
            // B, with the replies flagged true.
            a.comments.clear();
            if (body.comments != null) {
                for (FeedApi.Comment c : body.comments) {
                    a.comments.add(new CommentEntry(c, false));
                    if (c.replies != null) for (FeedApi.Comment r : c.replies) a.comments.add(new CommentEntry(r, true));
                }
            }
            a.adapter.notifyDataSetChanged();
        }
        a.updateEmptyState();
    }
}
