/*
 * Click listener for a paged sheet. The byte given at construction picks its action: dismiss the
 * sheet, or jump the pager to a fixed page. One class serves every button on the sheet.
 */
package unnamed;

import android.view.View;

public final class PagerSheetClickListener implements View.OnClickListener {
    public final byte action;
    public final PagerSheet sheet;

    public PagerSheetClickListener(PagerSheet pagerSheet, byte b) {
        this.action = b;
        this.sheet = pagerSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.action;
        PagerSheet pagerSheet = this.sheet;
        // Byte 0 dismisses the sheet, and bytes 1 to 4 select pages 0 to 3. Every other byte,
        // including negatives and anything above 4, selects page 4.
        switch (b) {
            case 0:
                pagerSheet.dismiss();
                return;
            case 1:
                pagerSheet.pager.setCurrentItem(0);
                return;
            case 2:
                pagerSheet.pager.setCurrentItem(1);
                return;
            case 3:
                pagerSheet.pager.setCurrentItem(2);
                return;
            case 4:
                pagerSheet.pager.setCurrentItem(3);
                return;
            default:
                pagerSheet.pager.setCurrentItem(4);
                return;
        }
    }
}
