/*
 * Callback that receives the permissions, request code and dialog involved when the user acts on a
 * permission dialog.
 */
package unnamed;

import android.app.Dialog;

public interface PermissionDialogCallback {
   void onDialogAction(String[] permissions, int requestCode, Dialog dialog);
}
