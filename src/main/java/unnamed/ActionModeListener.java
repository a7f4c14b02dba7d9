/*
 * Receives support action mode start and finish events, and returns an ActionMode for a requested
 * callback.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {
    void onSupportActionModeFinished(ActionMode actionMode);
    void onSupportActionModeStarted(ActionMode actionMode);
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
