/*
 * Runs when the feed post menu's block row is picked. It opens a confirm dialog whose title and
 * text carry the author's name and passes the confirm button a PostAction of kind 0 for the same
 * post, so nothing is blocked until the user confirms.
 */
package unnamed;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

/** The post menu's block row: asks first, then blocks the post's author (PostAction 0). */
public final class BlockUserAction implements Runnable {
    public final News_Feed_Activity activity;
    public final String name;
    public final FeedApi.Post post;

    public BlockUserAction(News_Feed_Activity activity, String name, FeedApi.Post post) {
        this.activity = activity;
        this.name = name;
        this.post = post;
    }

    @Override
    public void run() {
        DialogHelper.showConfirmDialog(activity,
                activity.getString(StringResources.feed_block_user, name),
                activity.getString(StringResources.feed_block_confirm, name),
                activity.getString(StringResources.confirm),
                new PostAction(activity, post, (byte) 0));
    }
}
