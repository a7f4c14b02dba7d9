/*
 * One editor-action listener whose kind picks the target and the action. Kind 0 runs a task on
 * Search, kind 1 submits the statement screen's user id on Search, and kind 2 sends a live-stream
 * comment on Send. Any other kind sends the chat controller's text. Kinds 0–2 return true only
 * when they acted, which leaves other actions to the default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.activity.LiveStreaming;

import java.lang.ref.WeakReference;
import java.util.TimeZone;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final Object target;
    public final byte kind;

    public EditorActionHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        byte kind = this.kind;
        Object target = this.target;
        boolean handled = false;
        switch (kind) {
            case 0:
                TaskRunnable2 task = (TaskRunnable2) target;
                // Any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    task.run();
                    handled = true;
                }
                return handled;
            case 1:
                Admin_Statement_Activity statementActivity = (Admin_Statement_Activity) target;
                TimeZone timeZone = Admin_Statement_Activity.dhakaTimeZone;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Search in the statement field submits the entered user id.
                    statementActivity.submitUserId();
                    handled = true;
                }
                return handled;
            case 2:
                LiveStreaming streaming = (LiveStreaming) target;
                WeakReference weakReference = LiveStreaming.activeRef;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Only the Send action posts the comment.
                    streaming.sendComment();
                    handled = true;
                }
                return handled;
            default:
                ((LiveChatController) target).sendText();
                return true;
        }
    }
}
