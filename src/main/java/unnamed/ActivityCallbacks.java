package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.activity.Post_Comments_Activity;

/** Screens' small callbacks, by kind. Kind 19: the comments screen's pull to refresh reloads them. */
public final class ActivityCallbacks implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final byte kind;

    public ActivityCallbacks(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 19: {
                Post_Comments_Activity a = (Post_Comments_Activity) target;
                a.loading = true;
                a.api.comments(a.postId).enqueue(new CommentsLoadCallback(a));
                return;
            }
            default:
        }
    }
}
