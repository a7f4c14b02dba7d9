/*
 * Tied to one WheelGameSheet and an index, it forwards each click and its view to the sheet's
 * static onPrimaryClick when mode is 0 and to onSecondaryClick for any other mode.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.games.WheelGameSheet;

public final class WheelClickListener implements View.OnClickListener {

    public final byte mode;
    public final int index;
    public final WheelGameSheet sheet;

    public WheelClickListener(WheelGameSheet sheet, int index, byte mode) {
        this.mode = mode;
        this.sheet = sheet;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        byte static_mode = mode;
        int i = this.index;
        WheelGameSheet wheelGameSheet = this.sheet;
        switch (static_mode) {
            case 0:
                WheelGameSheet.onPrimaryClick(wheelGameSheet, i, view);
                break;
            default:
                WheelGameSheet.onSecondaryClick(wheelGameSheet, i, view);
                return;
        }
    }
}
