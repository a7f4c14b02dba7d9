/*
 * Handles the server reply to deleting a comment. On success it removes the comment and its direct
 * replies from the activity's list, notifies the adapter for each removed row, clears any reply
 * target that points at them, and refreshes the empty state. An error status or a network failure
 * only shows a toast.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.FeedApi;

import java.util.ArrayList;

public final class CommentDeleteCallback implements Callback {
    public final Post_Comments_Activity activity;
    public final FeedApi.Comment comment;

    public CommentDeleteCallback(Post_Comments_Activity activity, FeedApi.Comment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public final void onResponse(Call call, Response r) {
        Post_Comments_Activity activity = this.activity;

        ArrayList<CommentEntry> comments = activity.comments;
        // Skips all work once the activity is finishing or destroyed, so no views are touched
        // after teardown.
        if (activity.isFinishedOrDestroyed()) {
            return;
        }
        okhttp3.Response result = r.raw();
        // For a non-2xx status the list is left unchanged and an error message built from the
        // response is shown.
        if (!result.isSuccessful()) {
            activity.showToast(ErrorMessageHelper.fromResponse(activity, r));
            return;
        }
        // Records that the list was modified.
        activity.changed = true;
        // 删除该评论及其所有回复
        for (int i = comments.size() - 1; i >= 0; i--) {
            // The loop walks backward so that removing index i never shifts the indices still to
            // be visited, and notifyItemRemoved(i) matches the adapter position; e.g. with 5 rows,
            // removing 4 and then 2 works.
            FeedApi.Comment cm = comments.get(i).comment;


                // Matches the deleted comment itself and any comment whose parentId is its id.
                if (comment.id.equals(cm.id) || comment.id.equals(cm.parentId)) {
                    comments.remove(i);
                    activity.adapter.notifyItemRemoved(i);

            }
        }
        FeedApi.Comment rt = activity.replyTarget;
        // Clears the reply target when it is the deleted comment or one of its replies, so no
        // reply is composed against a removed comment.
        if (rt != null && (comment.id.equals(rt.id) || comment.id.equals(activity.replyTarget.parentId))) {
            activity.setReplyTarget(null);
        }
        activity.updateEmptyState();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Post_Comments_Activity activity = this.activity;
        if (!activity.isFinishedOrDestroyed()) {
            activity.showToast(activity.getString(StringResources.no_internet));
        }
    }
}
