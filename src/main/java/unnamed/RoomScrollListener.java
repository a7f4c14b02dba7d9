package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Loads the next page of rooms when a downward scroll nears the end of the grid (kind 8). */
public final class RoomScrollListener extends RecyclerView.OnScrollListener {
    public final RoomListFragment fragment;
    public final GridLayoutManager layoutManager;
    public final byte kind;

    public RoomScrollListener(RoomListFragment fragment, GridLayoutManager layoutManager, byte kind) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Four cards (two rows) before the end; loadRooms itself skips while loading or at the end.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 4)
            fragment.loadRooms(false);
    }
}
