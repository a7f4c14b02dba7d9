/*
 * Runs one step of a feed post's menu actions, chosen by a byte code: block the author, ask to
 * delete, delete on the server, drop the post from the list, or, for any other code, offer report
 * reasons. Deleting is split into steps by creating new PostAction objects. The dialog's confirm
 * action issues the delete call, and that call's callback receives the removal step. Each instance
 * holds the activity and post it works on.
 */
package unnamed;

import com.calbetro.probasilive.R;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;

/** Runs one action on a news feed post, chosen by {@code action}. */
public final class PostAction implements Runnable {

    private static final byte ACTION_BLOCK_USER = 0;
    private static final byte ACTION_DELETE_CONFIRMED = 1;
    private static final byte ACTION_REMOVE_FROM_FEED = 2;
    private static final byte ACTION_DELETE = 3;
    public final FeedApi.Post post;
    public final News_Feed_Activity activity;
    public final byte action;

    public PostAction(News_Feed_Activity activity, FeedApi.Post post, byte action) {
        this.activity = activity;
        this.post = post;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
        case ACTION_DELETE: {
            // Nothing is deleted here; the dialog is given a DELETE_CONFIRMED action as its
            // confirm handler.
            DialogHelper.showConfirmDialog(activity,
                    activity.getString(R.string.feed_delete_post),
                    activity.getString(R.string.feed_delete_post_confirm),
                    activity.getString(R.string.feed_delete),
                    new PostAction(activity, post, ACTION_DELETE_CONFIRMED));
            break;
        }
        case ACTION_DELETE_CONFIRMED: {
            Call<FeedApi.Simple> call = activity.feedApi.delete(post.id);
            PostAction next = new PostAction(activity, post, ACTION_REMOVE_FROM_FEED);
            // The REMOVE_FROM_FEED step is passed to NewsFeedCallback rather than run here, so the
            // list is left unchanged when the request is enqueued.
            call.enqueue(new NewsFeedCallback(activity, next));
            break;
        }
        case ACTION_BLOCK_USER:
            // Without an author or public id there is nothing to block, so the action does
            // nothing.
            if (post.user == null || post.user.publicId == null) break;
            final String blockedId = post.user.publicId;
            ApiClient.get(activity).auth().blockUser(blockedId)
                    .enqueue(new BlockUserCallback(activity, blockedId));
            break;
        case ACTION_REMOVE_FROM_FEED: {
            NewsFeedAdapter adapter = activity.feedAdapter;
            // indexOf matches by equals and returns -1 when the post is already gone; in that case
            // only the empty state is refreshed.
            int idx = adapter.posts.indexOf(post);
            if (idx >= 0) {
                adapter.posts.remove(idx);
                adapter.notifyItemRemoved(idx);
            }
            activity.updateEmptyState();
            break;
        }
        default: {
            // Reached for any action byte other than 0 to 3. Each of the five reasons gets a
            // ReportAction carrying its code string, such as SPAM.
            ActionSheets.Item[] reasons = new ActionSheets.Item[] {
                new ActionSheets.Item(activity.getString(R.string.feed_reason_spam),
                        false, new ReportAction(activity, post, "SPAM", (byte) 0)),
                new ActionSheets.Item(activity.getString(R.string.feed_reason_harassment),
                        false, new ReportAction(activity, post, "HARASSMENT", (byte) 0)),
                new ActionSheets.Item(activity.getString(R.string.feed_reason_nudity),
                        false, new ReportAction(activity, post, "NUDITY", (byte) 0)),
                new ActionSheets.Item(activity.getString(R.string.feed_reason_hate),
                        false, new ReportAction(activity, post, "HATE", (byte) 0)),
                new ActionSheets.Item(activity.getString(R.string.feed_reason_other),
                        false, new ReportAction(activity, post, "OTHER", (byte) 0)),
            };
            ActionSheets.show(activity,
                    activity.getString(R.string.feed_report_why), reasons);
            break;
        }
        }
    }
}
