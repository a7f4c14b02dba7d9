package unnamed;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/** Stands for androidx core's AccessibilityActionCompat: an action id, its command and the command's argument class. */
public final class AccessibilityActionEntry {
    public final int id;
    public final AccessibilityViewCommand command;
    public final Class commandArgumentClass;

    public AccessibilityActionEntry(int id, AccessibilityViewCommand command, Class commandArgumentClass) {
        this.id = id;
        this.command = command;
        this.commandArgumentClass = commandArgumentClass;
    }

    public int getId() {
        return id;
    }
}
