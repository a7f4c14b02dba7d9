/*
 * Applies a room list reply to the rooms fragment's adapter. On success it replaces the adapter's
 * rooms with the reply's rooms, and on error it keeps the rows already shown. Both paths then show
 * the empty view only when the adapter holds no rooms.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.RoomModels;

/** The rooms tab's room list for one tab; a reply for a tab no longer selected is dropped. */
public final class HomeRoomsCallback implements RoomCallback {
    public final HomeRoomsFragment fragment;
    public final int tab;

    public HomeRoomsCallback(HomeRoomsFragment fragment, int tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onSuccess(Object data) {
        RoomListAdapter adapter = fragment.roomAdapter;
        // With no adapter there is nothing to fill, and the tab check stops a slow reply for an
        // earlier tab from overwriting the rows of the tab now shown.
        if (adapter == null || tab != fragment.selectedTab) return;
        // Both lists are cleared first, so setRooms starts from empty lists and the reply replaces
        // the rows.
        adapter.rooms.clear();
        adapter.roomIds.clear();
        adapter.setRooms(((RoomModels.RoomListResponse) data).rooms);
        showEmpty(adapter);
    }

    @Override
    public void onError(String message) {
        RoomListAdapter adapter = fragment.roomAdapter;
        if (adapter != null && tab == fragment.selectedTab) showEmpty(adapter);
    }

    public void showEmpty(RoomListAdapter adapter) {
        // Nothing happens when the fragment has no empty view.
        if (fragment.emptyView != null) fragment.emptyView.setVisibility(adapter.rooms.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
