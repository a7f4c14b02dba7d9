/*
 * Refreshes online counts in a room list from a fresh room list response. Fresh counts are indexed
 * by room id, then each shown room whose count differs is updated in place and its row rebound
 * with a "count" payload. Rooms are never added, removed or reordered.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Callback for refreshing room online counts.
 */
public final class RoomListCallback implements RoomCallback {

    /**
     * Its target is the RoomListFragment whose adapter is updated.
     */
    public final SequentialTask fragment;

    public RoomListCallback(SequentialTask fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object response) {
        RoomModels.RoomListResponse roomResponse = (RoomModels.RoomListResponse) response;
        RoomListFragment fragment = (RoomListFragment) this.fragment.target;
        // A detached fragment or a missing adapter means there is no list to update.
        if (!fragment.isAdded() || fragment.adapter == null) {
            return;
        }
        RoomListAdapter adapter = fragment.adapter;
        ArrayList<RoomModels.RoomListItem> rooms = adapter.rooms;
        List freshRooms = roomResponse.rooms;
        if (freshRooms == null || freshRooms.isEmpty()) {
            return;
        }

        // Build id -> count map from fresh data
        HashMap<String, Integer> countMap = new HashMap<>();
        // Rooms with a null id are skipped, and a repeated id keeps its last count.
        for (int i = 0; i < freshRooms.size(); i++) {
            RoomModels.RoomListItem fresh = (RoomModels.RoomListItem) freshRooms.get(i);
            Object freshId = fresh.id;
            Integer onlineCount = fresh.onlineCount;
            if (freshId != null) {
                String idStr = (String) freshId;
                countMap.put(idStr, onlineCount);
            }
        }

        // Only update if count actually changed
        for (int i = 0; i < rooms.size(); i++) {
            RoomModels.RoomListItem roomItem = rooms.get(i);
            Object fresh;
            int countObj2;
            Object id = roomItem.id;
            if (id != null) {
                String idStr = (String) id;
                Object freshData = countMap.get(idStr);
                fresh = freshData;
            } else {
                fresh = null;
            }
            // Rooms absent from the response keep their current count.
            if (fresh != null) {
                countObj2 = ((Integer) fresh).intValue();
                if (countObj2 != roomItem.onlineCount) {
                    roomItem.onlineCount = (Integer) fresh;
                    // The "count" payload lets the adapter rebind just the count; e.g. shown [a:5,
                    // b:3] and fresh [a:5, b:4] notify index 1 only.
                    adapter.notifyItemChanged(i, "count");
                }
            }
        }
    }

    @Override
    public final void onError(String error) {}
}
