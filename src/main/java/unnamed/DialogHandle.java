package unnamed;

// Stands in for appcompat's dialog internals: a dialog that handles a key event itself.
import android.view.KeyEvent;

public interface DialogHandle {
    boolean handleKeyEvent(KeyEvent keyEvent);
}
