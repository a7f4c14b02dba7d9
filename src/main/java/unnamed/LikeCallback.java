/*
 * Retrofit callback for a comment like request: it writes the server's liked flag and count into
 * the comment, or restores the liked and likeCount it was built with when the call fails or the
 * response is unsuccessful or has no body, then asks the activity to redraw that comment.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.FeedApi;

public final class LikeCallback implements Callback {
    public final Post_Comments_Activity activity;
    public final FeedApi.Comment comment;
    public final boolean liked;
    public final int likeCount;

    /**
     * liked and likeCount are the fallback values written back when the request does not yield a
     * usable reply.
     */
    public LikeCallback(Post_Comments_Activity activity, FeedApi.Comment comment, boolean liked,
            int likeCount) {
        this.activity = activity;
        this.comment = comment;
        this.liked = liked;
        this.likeCount = likeCount;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Post_Comments_Activity activity = this.activity;
        // Once the activity is finishing or destroyed the comment and views are left untouched.
        if (activity.isFinishedOrDestroyed()) {
            return;
        }
        boolean liked = this.liked;
        FeedApi.Comment comment = this.comment;
        // A network failure rolls the comment back to the fallback values.
        comment.liked = liked;
        comment.likeCount = likeCount;
        activity.notifyCommentChanged(comment);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Post_Comments_Activity activity = this.activity;
        if (activity.isFinishedOrDestroyed()) {
            return;
        }
        FeedApi.LikeResponse likeResponse = (FeedApi.LikeResponse) response.body();
        boolean success = response.isSuccessful();
        FeedApi.Comment comment = this.comment;
        // A successful status with an empty body also rolls back, as does any unsuccessful status.
        if (success && likeResponse != null) {
            comment.liked = likeResponse.liked;
            comment.likeCount = likeResponse.likeCount;
        } else {
            comment.liked = this.liked;
            comment.likeCount = likeCount;
        }
        activity.notifyCommentChanged(comment);
    }
}
