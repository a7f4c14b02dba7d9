/*
 * Adds display-cutout handling on top of WindowInsetsImpl for a wrapped platform WindowInsets. The
 * cutout is read from the platform insets and wrapped in DisplayCutoutCompat, and consuming it
 * returns a new compat wrapper around the platform's consumed copy. Equality compares platform
 * insets, stored cutout and consumed insets, while hashCode uses the platform insets alone.
 */
package unnamed;

import androidx.core.view.DisplayCutoutCompat;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends WindowInsetsImpl {
    @Override
    public WindowInsetsCompat consumeCutout() {
        WindowInsets windowInsets = this.platformInsets;
        return WindowInsetsCompat.h(null, windowInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutWindowInsets)) {
            return false;
        }
        WindowInsetsBase windowInsetsBase = (WindowInsetsBase) obj;
        // The instanceof check is against this subclass, but the fields compared come from
        // WindowInsetsBase.
        return Objects.equals(this.platformInsets, windowInsetsBase.platformInsets) && Objects.equals(this.displayCutout, windowInsetsBase.displayCutout) && sameInsets(this.consumedInsets, windowInsetsBase.consumedInsets);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        if (displayCutout == null) {
            // Screens without a cutout give null here rather than an empty DisplayCutoutCompat.
            return null;
        }
        return new DisplayCutoutCompat(displayCutout);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since equal objects always have equal platform insets.
        return this.platformInsets.hashCode();
    }

    public DisplayCutoutWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }
}
