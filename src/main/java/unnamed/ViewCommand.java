package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** Stands for androidx core's AccessibilityViewCommand: what a registered accessibility action does to its view. */
public interface ViewCommand {
    boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments);
}
