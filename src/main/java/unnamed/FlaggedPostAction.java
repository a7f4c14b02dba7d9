package unnamed;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

/**
 * An own post's visibility. Kind 5 asks the server to turn a private post public or a public one
 * private; kind 6, run once that succeeded, shows the new visibility.
 */
public final class FlaggedPostAction implements Runnable {
    public final byte kind;
    public final News_Feed_Activity activity;
    public final FeedApi.Post post;
    /** The post is private now. */
    public final boolean isPrivate;

    public FlaggedPostAction(byte kind, News_Feed_Activity activity, FeedApi.Post post, boolean isPrivate) {
        this.kind = kind;
        this.activity = activity;
        this.post = post;
        this.isPrivate = isPrivate;
    }

    @Override
    public void run() {
        String next = isPrivate ? FeedApi.PUBLIC : FeedApi.PRIVATE;
        if (kind == 5) {
            activity.feedApi.setVisibility(post.id, new FeedApi.VisibilityBody(next))
                    .enqueue(new NewsFeedCallback(activity, new FlaggedPostAction((byte) 6, activity, post, isPrivate)));
            return;
        }
        post.visibility = next;
        activity.feedAdapter.updatePost(post);
    }
}
