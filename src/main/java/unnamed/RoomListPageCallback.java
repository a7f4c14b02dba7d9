/*
 * Receives the result of loading one page of rooms into a RoomListFragment. Both paths clear the
 * fragment's loading flag and then stop if the fragment is no longer added. On error, it stops the
 * refresh spinner, hides the shimmer, and shows a toast only when no rooms are shown. On success,
 * it also records the page and sets endReached. For the "PK" filter it drops rooms not in PK. It
 * hands the list to the adapter, clearing existing rooms and ids first when refresh is set, and
 * posts a visibility task.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.Iterator;
import java.util.List;

public final class RoomListPageCallback implements RoomCallback {
   public final RoomListFragment fragment;
   public final int page;
   public final boolean refresh;

   public RoomListPageCallback(RoomListFragment fragment, int page, boolean refresh) {
      this.fragment = fragment;
      this.page = page;
      this.refresh = refresh;
   }

   @Override
   public final void onError(String message) {
      RoomListFragment fragment = this.fragment;
      // loading is reset before the isAdded check, so a detached fragment never stays stuck in the
      // loading state.
      fragment.loading = false;
      if (fragment.isAdded()) {
         fragment.swipeRefresh.setRefreshing(false);
         fragment.hideShimmerAfterDelay();
         // A failure while rooms are already listed stays silent; the toast appears only when the
         // list would otherwise be empty.
         if (fragment.adapter.rooms.isEmpty()) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
         }

      }
   }

   @Override
   public final void onSuccess(Object result) {
      RoomModels.RoomListResponse response = (RoomModels.RoomListResponse)result;
      RoomListFragment fragment = this.fragment;
      fragment.loading = false;
      if (fragment.isAdded()) {
         fragment.swipeRefresh.setRefreshing(false);
         fragment.hideShimmerAfterDelay();
         fragment.page = this.page;
         List rooms = response.rooms;
         int roomCount;
         if (rooms == null) {
            roomCount = 0;
         } else {
            roomCount = rooms.size();
         }

         // a page with fewer than 20 rooms is the last one
         boolean endReached;
         // The end test runs on the unfiltered count. For example, a full page of 20 rooms with
         // only 5 in PK still allows another page to load.
         if (roomCount < 20) {
            endReached = true;
         } else {
            endReached = false;
         }

         fragment.endReached = endReached;
         if ("PK".equals(fragment.filterType)) {
            List pkRooms = response.rooms;
            if (pkRooms != null) {
               // iterator.remove edits response.rooms in place, and that same list is what the
               // adapter receives below.
               Iterator iterator = pkRooms.iterator();

               while(iterator.hasNext()) {
                  if (!((RoomModels.RoomListItem)iterator.next()).inPk) {
                     iterator.remove();
                  }
               }
            }
         }

         RoomListAdapter adapter = fragment.adapter;
         List newRooms = response.rooms;
         if (this.refresh) {
            adapter.rooms.clear();
            adapter.roomIds.clear();
            adapter.setRooms(newRooms);
         } else {
            adapter.setRooms(newRooms);
         }

         // The visibility task runs no earlier than 600 ms after lastLoadTime. If the load started
         // 250 ms ago, delay is 350; if it started 900 ms ago, the negative result is clamped to
         // 0.
         long delay = Math.max(0L, 600L - (System.currentTimeMillis() - fragment.lastLoadTime));
         fragment.emptyView.postDelayed(new FragmentVisibilityTask(fragment, (byte)1), delay);
      }
   }
}
