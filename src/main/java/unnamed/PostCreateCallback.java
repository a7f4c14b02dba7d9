/*
 * Ends a post upload in Post_Create_Activity. A 2xx reply whose body has success true toasts the
 * posted text and finishes with RESULT_OK. An error status, a missing body or success false toasts
 * the error text taken from the response and keeps the composer open. A network failure toasts the
 * no-internet text.
 */
package unnamed;

import android.app.Activity;

import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The new post's upload: made, the composer closes with RESULT_OK (the feed reloads); else it stays for another try. */
public final class PostCreateCallback implements Callback {
    public final Post_Create_Activity activity;

    public PostCreateCallback(Post_Create_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        // On failure, a screen that is finishing or destroyed is left untouched, uploading flag
        // included.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.setUploading(false);
        activity.showToast(activity.getString(StringResources.no_internet));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Post_Create_Activity a = activity;
        // The flag is cleared before any check, so every reply re-enables the composer.
        a.setUploading(false);
        FeedApi.PostResponse body = (FeedApi.PostResponse) response.body();
        if (!response.isSuccessful() || body == null || !body.success) {
            if (!a.isFinishing()) a.showToast(ErrorMessageHelper.fromResponse(a, response));
            return;
        }
        a.showToast(a.getString(StringResources.feed_posted));
        a.setResult(Activity.RESULT_OK);
        a.finish();
    }
}
