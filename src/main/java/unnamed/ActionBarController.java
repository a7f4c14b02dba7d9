package unnamed;

import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContainer;

/** Stands for appcompat's WindowDecorActionBar fields that its hide and show listeners read (package members in the served class). */
public class ActionBarController {
    public boolean contentAnimationsEnabled = true;
    public View contentView;
    public ActionBarContainer containerView;
    public View overlayLayout;
    /** The running show or hide animation, cleared when it ends. */
    public Object currentAnimation;
    /** An action mode whose end waits for the hide animation, and the callback to tell of it. */
    public ActionMode pendingMode;
    public ActionMode.Callback modeCallback;
}
