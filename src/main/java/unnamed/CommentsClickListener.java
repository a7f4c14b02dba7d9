/*
 * Handles the comment screen's send, cancel-reply and back taps. Sending trims the input, raises
 * the activity's sending flag, disables the send button, then posts the text with the reply
 * target's id, or null, through addComment. The callback clears the flag on every outcome and
 * restores the button while the screen is alive. On success it marks the activity changed, clears
 * the input and reply target and reloads the whole list through CommentsLoadCallback; errors and
 * failures show toasts.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Post_Comments_Activity;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The comments screen's taps, by kind: 0 sends the comment (a reply when one is targeted), 1 drops the reply target, 2 goes back. */
public final class CommentsClickListener implements View.OnClickListener {
    public final Post_Comments_Activity activity;
    public final byte kind;

    public CommentsClickListener(Post_Comments_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Post_Comments_Activity a = activity;
        switch (kind) {
            case 0: {
                String text = a.commentInput.getText().toString().trim();
                // An empty comment is not sent; nor is a second one while the first is on its way.
                if (text.isEmpty() || a.sending) return;
                // Setting the flag and disabling the button before enqueue is what makes the check
                // above refuse a second tap; only the callbacks below undo them.
                a.sending = true;
                a.sendButton.setEnabled(false);
                FeedApi.Comment target = a.replyTarget;
                String replyTo = target == null ? null : target.id;
                a.api.addComment(a.postId, new FeedApi.CommentBody(text, replyTo)).enqueue(new Callback<FeedApi.CommentResponse>() {
                    @Override
                    public void onResponse(Call<FeedApi.CommentResponse> call, Response<FeedApi.CommentResponse> response) {
                        // The flag is cleared before the finish check, so it drops even when the
                        // screen has gone.
                        a.sending = false;
                        if (a.isFinishedOrDestroyed()) return;
                        a.sendButton.setEnabled(true);
                        if (!response.isSuccessful() || response.body() == null) {
                            a.showToast(ErrorMessageHelper.fromResponse(a, response));
                            return;
                        }
                        a.changed = true;
                        a.commentInput.setText("");
                        a.setReplyTarget(null);
                        // A fresh load replaces the list instead of inserting the new comment
                        // locally, so where a reply sits comes from the server.
                        a.api.comments(a.postId).enqueue(new CommentsLoadCallback(a));
                    }

                    @Override
                    public void onFailure(Call<FeedApi.CommentResponse> call, Throwable t) {
                        a.sending = false;
                        if (a.isFinishedOrDestroyed()) return;
                        a.sendButton.setEnabled(true);
                        a.showToast(a.getString(StringResources.no_internet));
                    }
                });
                return;
            }
            case 1:
                a.setReplyTarget(null);
                return;
            // Every kind other than 0 and 1 goes back through the dispatcher, so any registered
            // back callbacks still run.
            default:
                a.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
