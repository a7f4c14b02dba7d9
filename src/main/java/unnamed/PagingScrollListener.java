package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Admin_Detail_Activity;
import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.calbetro.probasilive.activity.News_Feed_Activity;

/**
 * Loads the next page when a list is scrolled near its end; kind tells the screens apart and
 * screen is the one it pages for.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final Object screen;
    public final LinearLayoutManager layoutManager;
    public final byte kind;

    public PagingScrollListener(Object screen, LinearLayoutManager layoutManager, byte kind) {
        this.screen = screen;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        if (dy <= 0 || layoutManager.findLastVisibleItemPosition() < layoutManager.getItemCount() - 3) return;
        switch (kind) {
            case 0: {
                Admin_Detail_Activity a = (Admin_Detail_Activity) screen;
                if (a.page < a.pageCount) a.loadPage(a.page + 1);
                return;
            }
            case 1: {
                Admin_List_Activity a = (Admin_List_Activity) screen;
                if (a.page < a.pageCount) a.loadPage(a.page + 1);
                return;
            }
            case 6: {
                // The news feed's next page, by cursor, while the server says there is more.
                News_Feed_Activity a = (News_Feed_Activity) screen;
                if (a.loading || !a.hasMore) return;
                a.loadPosts(false);
                return;
            }
            case 7: {
                OfficialInboxActivity a = (OfficialInboxActivity) screen;
                if (a.loading || a.endReached) return;
                a.page++;
                a.loadMessages(false);
                return;
            }
            default:
        }
    }
}
