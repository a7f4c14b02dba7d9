/*
 * One click listener for three news feed buttons, told apart by action: 0 selects the "all" tab, 1
 * selects the "mine" tab, and any other value opens post creation through the activity's result
 * launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.Post_Create_Activity;

public final class NewsFeedClickListener implements View.OnClickListener {
    public final byte action;
    public final News_Feed_Activity activity;

    public NewsFeedClickListener(News_Feed_Activity news_feed_activity, byte b) {
        action = b;
        activity = news_feed_activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action)
        {
            case 0:
                activity.selectTab("all");
                break;
            case 1:
                activity.selectTab("mine");
                break;
            default:
                activity.resultLauncher.launch(new Intent(activity, Post_Create_Activity.class));
                break;
        }
    }
}
