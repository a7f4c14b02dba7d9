package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.activity.PeopleActivity;

/** Pull to refresh on PeopleActivity's list (kind 0): reloads from the first page. */
public final class PeopleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PeopleActivity activity;
    public final byte kind;

    public PeopleRefreshListener(PeopleActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        activity.loadPeople(true);
    }
}
