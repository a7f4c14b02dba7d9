package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.History_Activity;
import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.PeopleActivity;

/**
 * Scroll listener shared by paged lists; kind picks the owner. Each loads its next page once the
 * last rows come into view and no load is running. Kind 1: History_Activity; kind 2:
 * MonitorBlockListActivity; kind 3: PeopleActivity.
 * Kind 4: the live chat's list, which reports reaching its bottom through onReachedBottom and a
 * scroll up away from it through onScrolledAway (the chat pauses its auto-scroll).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final byte kind;
    /** Kind 4 (the live chat): runs when the list is scrolled to its last row. */
    public Runnable onReachedBottom;
    /** Kind 4: runs when the user scrolls up while rows remain below. */
    public Runnable onScrolledAway;

    public ScrollListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (kind == 4) {
            boolean atBottom = !rv.canScrollVertically(1);
            if (onReachedBottom != null && atBottom) onReachedBottom.run();
            if (onScrolledAway != null && dy < 0 && !atBottom) onScrolledAway.run();
            return;
        }
        // Only a scroll down can reach a new end.
        if (dy <= 0 || !nearEnd(rv)) return;
        switch (kind) {
            case 2:
                ((MonitorBlockListActivity) owner).loadNextPage();
                return;
            case 3: {
                PeopleActivity a = (PeopleActivity) owner;
                if (a.loading || a.endReached) return;
                a.page++;
                a.loadPeople(false);
                return;
            }
            case 1: {
                History_Activity a = (History_Activity) owner;
                // initialPage holds the server's page count.
                if (a.loading || a.page >= a.initialPage) return;
                a.page++;
                a.loadHistory(false);
                return;
            }
            default:
        }
    }

    /** The last visible row is within three rows of the end. */
    private static boolean nearEnd(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) return false;
        return ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= lm.getItemCount() - 3;
    }
}
