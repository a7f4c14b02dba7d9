package unnamed;

import android.graphics.Path;

/**
 * Adds buildPath to the ListChangeCallback contract.
 */
public interface PathProvider extends ListChangeCallback {
    Path buildPath();
}
