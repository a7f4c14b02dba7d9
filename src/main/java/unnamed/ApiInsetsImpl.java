/*
 * Adapts a platform WindowInsets to the compat insets API. Each inset query turns the compat type
 * int into a platform mask with InsetsTypes.toMask and converts the platform result back into an
 * androidx Insets. A root view change needs no handling here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

public class ApiInsetsImpl extends WindowInsetsImpl {
    /**
     * A single shared compat wrapper around the platform's CONSUMED insets, built with no view.
     */
    public static final WindowInsetsCompat CONSUMED_INSETS = WindowInsetsCompat.fromPlatform(null, WindowInsets.CONSUMED);

    public ApiInsetsImpl(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    @Override // unnamed.WindowInsetsImpl
    public Insets getInsets(int i) {
        return Insets.toCompatInsets(this.platformInsets.getInsets(InsetsTypes.toMask(i)));
    }

    @Override // unnamed.WindowInsetsImpl
    public Insets getInsetsIgnoringVisibility(int i) {
        return Insets.toCompatInsets(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toMask(i)));
    }

    /**
     * Nothing is cached from the root view, so there is nothing to update when it changes.
     */
    @Override // unnamed.WindowInsetsImpl
    public void onRootViewChanged(View view) {
    }
}
