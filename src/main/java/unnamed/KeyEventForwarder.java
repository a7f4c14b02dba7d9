package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder implements KeyEventDispatchable {
    public final DialogHandle dialog;

    public KeyEventForwarder(DialogHandle dialogHandle) {
        this.dialog = dialogHandle;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.dialog.handleKeyEvent(keyEvent);
    }
}
