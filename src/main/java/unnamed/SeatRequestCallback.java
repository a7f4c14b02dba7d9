/*
 * Feeds the result of a seat-request list call into MemberListSheet. Errors go straight to
 * showError. A success refills the sheet's own request list and updates the list and its empty
 * state, but only while the sheet is still active.
 */
package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.ArrayList;
import java.util.List;

public final class SeatRequestCallback implements RoomCallback {
    public final MemberListSheet owner;

    public SeatRequestCallback(MemberListSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String str) {
        this.owner.showError(str);
    }

    @Override
    public void onSuccess(Object seatRequestListResponse) {
        RoomModels.SeatRequestListResponse data = (RoomModels.SeatRequestListResponse) seatRequestListResponse;
        MemberListSheet obj = this.owner;
        if (obj.isActive()) {
            ArrayList<RoomModels.SeatRequestItem> arrayList = obj.requests;
            // Cleared and refilled in place, so a null requests field leaves the list empty and
            // shows the no_waiting state.
            arrayList.clear();
            List<RoomModels.SeatRequestItem> list = data.requests;
            if (list != null) {
                arrayList.addAll(list);
            }
            obj.showRequests(arrayList);
            obj.showEmptyState(StringResources.no_waiting, arrayList.isEmpty());
        }
    }
}
