/*
 * Bridges AndroidX key-event dispatch to a DialogHandle: superDispatchKeyEvent hands each key
 * event to the dialog's handleKeyEvent and returns whether it was handled.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyEventForwarder implements KeyEventDispatcher.Component {
    public final DialogHandle dialog;

    public KeyEventForwarder(DialogHandle dialogHandle) {
        this.dialog = dialogHandle;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.handleKeyEvent(keyEvent);
    }
}
