package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A seat option of the room's seat settings (kind 1 to 4, the options 9, 13, 17 and 21 with the
 * host's seat): plan k has 4 * (k + 1) mic seats, and plans 3 and 4 need level 5 and 10, as the
 * settings sheet's locks show. The host's level is read from the shared slot on each tap.
 */
public final class SeatOptionClickListener implements View.OnClickListener {
    public final Voice_room_Activity activity;
    public final int[] level;
    public final BottomSheetDialog sheet;
    public final byte kind;

    public SeatOptionClickListener(Voice_room_Activity activity, int[] level, BottomSheetDialog sheet, byte kind) {
        this.activity = activity;
        this.level = level;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int required = kind == 4 ? 10 : kind == 3 ? 5 : 0;
        activity.showSeatPlanDialog(4 * (kind + 1), required, level[0], sheet);
    }
}
