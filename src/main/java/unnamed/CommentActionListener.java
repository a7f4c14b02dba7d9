/*
 * Handles the three actions on one comment row, reaching the Post_Comments_Activity through the
 * adapter. A like sends likeComment and, when a body comes back, copies the server's liked flag
 * and count into the same Comment object before asking the activity to redraw that row; errors and
 * network failures become toasts. Reply only hands the comment to the activity as the reply
 * target, and delete shows a confirmation whose positive button runs a UiRunnable of kind 15 with
 * the activity and comment.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A comment row's actions, by kind: 0 toggles its like, 1 replies to it, 2 deletes it after a confirmation. */
public final class CommentActionListener implements View.OnClickListener {
    public final CommentsAdapter adapter;
    public final FeedApi.Comment comment;
    public final byte kind;

    public CommentActionListener(CommentsAdapter adapter, FeedApi.Comment comment, byte kind) {
        this.adapter = adapter;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Post_Comments_Activity a = adapter.activity;
        FeedApi.Comment c = comment;
        switch (kind) {
            case 0:
                a.api.likeComment(c.id).enqueue(new Callback<FeedApi.LikeResponse>() {
                    @Override
                    public void onResponse(Call<FeedApi.LikeResponse> call, Response<FeedApi.LikeResponse> response) {
                        // The reply can arrive after the screen has gone, so it is dropped rather
                        // than touching its views.
                        if (a.isFinishedOrDestroyed()) return;
                        if (!response.isSuccessful() || response.body() == null) {
                            a.showToast(ErrorMessageHelper.fromResponse(a, response));
                            return;
                        }
                        // The local values are not flipped before the request; they change only to
                        // what the server returns.
                        c.liked = response.body().liked;
                        c.likeCount = response.body().likeCount;
                        a.notifyCommentChanged(c);
                    }

                    @Override
                    public void onFailure(Call<FeedApi.LikeResponse> call, Throwable t) {
                        if (!a.isFinishedOrDestroyed()) a.showToast(a.getString(StringResources.no_internet));
                    }
                });
                return;
            case 1:
                a.setReplyTarget(c);
                return;
            // Every kind other than 0 and 1 lands on the delete confirmation.
            default:
                new AlertDialog.Builder(a).setTitle(StringResources.feed_delete_comment)
                        .setMessage(StringResources.feed_delete_comment_confirm)
                        .setPositiveButton(StringResources.feed_delete, (d, w) -> new UiRunnable(a, c, (byte) 15).run())
                        .setNegativeButton(android.R.string.cancel, null).show();
        }
    }
}
