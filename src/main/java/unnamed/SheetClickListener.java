/*
 * Forwards a click to one of GreedyLionSheet's static handlers, passing the sheet and the clicked
 * view. The byte code fixed at construction picks the handler, so one listener class serves
 * several buttons.
 */
package unnamed;

import android.view.View;

import com.calbetro.probasilive.games.GreedyLionSheet;

public final class SheetClickListener implements android.view.View.OnClickListener {

    public final byte action;
    public final GreedyLionSheet sheet;

    public SheetClickListener(GreedyLionSheet sheet, byte action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0:
                GreedyLionSheet.dismissSheet(sheet, v);
                break;
            case 1:
                GreedyLionSheet.pressOption1(sheet, v);
                break;
            case 2:
                GreedyLionSheet.pressOptionOneAgain(sheet, v);
                break;
            case 3:
                GreedyLionSheet.pressOption3(sheet, v);
                break;
            case 4:
                GreedyLionSheet.pressOption0(sheet, v);
                break;
            // Any code outside 0 to 4 falls through to pressOption2, so codes 5 and above all
            // share it.
            default:
                GreedyLionSheet.pressOption2(sheet, v);
                break;
        }
    }
}
