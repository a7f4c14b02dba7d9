/*
 * Static helper that sets a given pointer icon on a view.
 */
package unnamed;

import android.view.PointerIcon;
import android.view.View;

public abstract class PointerIconHelper {
  public static void applyPointerIcon(View chip, PointerIcon pointerIcon) {
    chip.setPointerIcon(pointerIcon);
  }
}
