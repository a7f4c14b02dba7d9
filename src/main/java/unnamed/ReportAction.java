package unnamed;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

/** A post reported for one reason (kind 0); the server's answer thanks the user. */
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
        // The thanks on success is DispatchRunnable2 kind 25.
        activity.feedApi.report(post.id, new FeedApi.ReportBody(reason))
                .enqueue(new NewsFeedCallback(activity, new DispatchRunnable2(activity, (byte) 25)));
    }
}
