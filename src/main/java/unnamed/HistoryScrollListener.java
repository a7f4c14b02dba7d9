/*
 * Asks Diamond_History_Activity to load its next page while the user scrolls down near the end of
 * the list.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.diamond_seller.Diamond_History_Activity;

/** Asks Diamond_History_Activity for the next page when the list is scrolled down to its last rows. */
public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final Diamond_History_Activity activity;
    public final LinearLayoutManager layoutManager;
    public final byte kind;

    public HistoryScrollListener(Diamond_History_Activity activity, LinearLayoutManager layoutManager, byte kind) {
        this.activity = activity;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls count. The load starts once the last visible row is within three
        // of the end, e.g. with 20 rows at position 17 or later. Each such scroll event calls
        // loadNextPage again.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 3) activity.loadNextPage();
    }
}
