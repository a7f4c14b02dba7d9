/*
 * Runs when a dialog is shown. For kind 0 it treats the target as a SearchSheet, focuses the query
 * field and asks the input method to show the keyboard for it; other kinds do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

/** Kind 0: the search sheet, once shown, puts the cursor in the query and opens the keyboard. */
public final class ShowListener implements DialogInterface.OnShowListener {
    public final Object target;
    public final Context context;
    public final byte kind;

    public ShowListener(Object target, Context context, byte kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Any kind other than 0 matches no case and returns without effect.
        switch (kind) {
            case 0: {
                SearchSheet sheet = (SearchSheet) target;
                // The field is focused first because the input method only shows the keyboard for
                // the view that currently has input focus.
                sheet.searchInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null. SHOW_IMPLICIT is a request that the system may
                // decline.
                if (imm != null) imm.showSoftInput(sheet.searchInput, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
        }
    }
}
