/*
 * Builds a bottom-sheet room lock dialog for a LiveStreaming activity without showing it: it
 * inflates the layout, configures the sheet, stores the title, password, error and note views in a
 * ChatOptionsDialog, and wires the back button to a RoomLockBackListener.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;

public abstract class RoomLockSheets {

    public static ChatOptionsDialog createRoomLockSheet(LiveStreaming streaming) {
        final ChatOptionsDialog dlg = new ChatOptionsDialog();

        dlg.sheet = new BottomSheetDialog(streaming);
        BottomSheetDialog dlg0 = dlg.sheet;
        View view = streaming.getLayoutInflater().inflate(ResourceIds.bottom_sheet_room_lock, null);
        dlg0.setContentView(view);
        ViewParent parent = view.getParent();

        // The inflated view's parent is the sheet's container, present only after setContentView;
        // clearing its background lets the layout's own background show.
        if (parent != null) {
            View act = (View) parent;
            act.setBackgroundColor(Color.TRANSPARENT);
        }

        // State 3 is STATE_EXPANDED, and skipping the collapsed state keeps the sheet from
        // stopping half open when dragged down.
        dlg0.getBehavior().setState(3);
        dlg0.getBehavior().setSkipCollapsed(true);

        if (dlg0.getWindow() != null) {
            // The window resizes when the keyboard opens, keeping the password and note inputs in
            // view.
            dlg0.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        dlg.titleView = (TextView) view.findViewById(ViewIds.roomLockTitleId);
        dlg.passwordLabel = (TextView) view.findViewById(ViewIds.roomLockPasswordLabelId);
        dlg.passwordInput = (EditText) view.findViewById(ViewIds.roomLockPasswordId);
        dlg.errorView = (TextView) view.findViewById(ViewIds.roomLockErrorId);
        dlg.noteLabel = (TextView) view.findViewById(ViewIds.roomLockNoteLabelId);
        dlg.noteInput = (EditText) view.findViewById(ViewIds.roomLockNoteId);
        dlg.noteView = (TextView) view.findViewById(ViewIds.roomLockNoteViewId);

        dlg.confirmButton = view.findViewById(ViewIds.roomLockConfirmId);

        view.findViewById(ViewIds.roomLockBackId).setOnClickListener(new RoomLockBackListener(dlg, (byte) 2));

        return dlg;
    }

}
