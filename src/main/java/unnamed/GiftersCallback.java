/*
 * Fills the gift sheet's gifters list from the server's answer and posts the next request ten
 * seconds after each success. onError posts nothing, so the repeating requests continue only while
 * answers keep arriving.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.RoomModels;

/**
 * The room's gifters (rooms/{id}/gifters) for the gift sheet's list, asked again every ten
 * seconds while the sheet is open (DispatchRunnable2 kind 8).
 */
public final class GiftersCallback implements RoomCallback {
    public static final long REFRESH_MS = 10000L;
    public final GiftSheet sheet;

    public GiftersCallback(GiftSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onSuccess(Object data) {
        GiftSheet s = sheet;
        // If the sheet's dialog or list is gone, nothing is posted again, and the repeating
        // requests stop here.
        if (s.giftDialog == null || s.adminsRecycler == null) return;
        RoomModels.ParticipantsResponse response = (RoomModels.ParticipantsResponse) data;
        // A null participants list counts as empty, so the empty view is shown.
        java.util.List<RoomModels.Participant> list = response.participants != null ? response.participants : new java.util.ArrayList<>();
        s.adminsRecycler.setAdapter(new ParticipantAdapter(s, list));
        View empty = s.giftDialog.findViewById(ViewIds.giftAdminsEmptyId);
        if (empty != null) empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        s.adminsRecycler.postDelayed(new DispatchRunnable2(this, (byte) 8), REFRESH_MS);
    }

    @Override
    public final void onError(String message) {
    }
}
