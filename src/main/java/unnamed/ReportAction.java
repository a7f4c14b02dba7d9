package unnamed;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

/** A post reported for one reason: kind 0 sends the report, kind 1 (on success) thanks the user. */
public final class ReportAction implements Runnable {
    public final News_Feed_Activity activity;
    public final FeedApi.Post post;
    public final String reason;
    public final byte kind;

    public ReportAction(News_Feed_Activity activity, FeedApi.Post post, String reason, byte kind) {
        this.activity = activity;
        this.post = post;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.feedApi.report(post.id, new FeedApi.ReportBody(reason))
                    .enqueue(new NewsFeedCallback(activity, new ReportAction(activity, post, reason, (byte) 1)));
            return;
        }
        activity.showToast(activity.getString(StringResources.feed_reported));
    }
}
