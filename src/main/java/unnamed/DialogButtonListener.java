/*
 * Handles clicks for BeautyPanel buttons, choosing the behaviour from the action byte given at
 * construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
   public final byte action;
   public final BeautyPanel dialog;

   public DialogButtonListener(BeautyPanel panel, byte action) {
      this.action = action;
      this.dialog = panel;
   }

   @Override
   public final void onClick(View view) {
      // 0 dismisses the panel's dialog, and 1 toggles the favourite for a non-null bookmark key. 2
      // clears hasComplexion and rebuilds the row. Any other value asks for confirmation, and a
      // RestoreDefaultsListener runs from the positive button.
      switch (this.action) {
         case 0:
            this.dialog.dialog.dismiss();
            return;
         case 1:
            String key = this.dialog.getBookmarkKey();
            if (key != null) {
               this.dialog.toggleFavorite(key);
            }
            break;
         case 2:
            this.dialog.hasComplexion = false;
            this.dialog.rebuildRow();
            return;
         default:
            (new AlertDialog.Builder(this.dialog.activity))
               .setMessage("Restore the default look?")
               .setPositiveButton("", new RestoreDefaultsListener(this.dialog, (byte)0))
               .setNegativeButton("Cancel", null)
               .show();
      }
   }
}
