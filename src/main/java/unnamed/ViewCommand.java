package unnamed;

import android.view.View;

/** Stands for androidx core's AccessibilityViewCommand: what a registered accessibility action does to its view. */
public interface ViewCommand {
    boolean perform(View view);
}
