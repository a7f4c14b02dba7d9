package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.History_Activity;

/**
 * Scroll listener shared by paged lists; kind picks the owner. Each loads its next page once the
 * last rows come into view and no load is running. Kind 1: History_Activity.
 * Kind 4: the live chat's list, which reports reaching its bottom through onReachedBottom.
 * (Kind 3, PeopleActivity, joins when that screen is in the build.)
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final byte kind;
    /** Kind 4 (the live chat): runs when the list is scrolled to its last row. */
    public Runnable onReachedBottom;

    public ScrollListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (kind == 4) {
            if (onReachedBottom != null && !rv.canScrollVertically(1)) onReachedBottom.run();
            return;
        }
        // Only a scroll down can reach a new end.
        if (dy <= 0 || !nearEnd(rv)) return;
        switch (kind) {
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
