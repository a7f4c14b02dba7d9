package unnamed;

import com.calbetro.probasilive.model.ToolItem;

/** A tool picked in a room's tools sheet. */
public interface ToolSelectionListener {
    void onToolSelected(ToolItem tool);
}
