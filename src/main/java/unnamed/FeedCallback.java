package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.activity.News_Feed_Activity;

/** The feed's pull to refresh, and the return from post creation: a post made reloads the tab from the top. */
public final class FeedCallback implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final News_Feed_Activity activity;

    public FeedCallback(News_Feed_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && !activity.isGone()) activity.selectTab(activity.filter);
    }

    @Override
    public void onRefresh() {
        activity.loadPosts(true);
    }
}
