/*
 * Wraps a view's root window insets in a WindowInsetsCompat, returning null when the view reports
 * no root insets, as happens while it is detached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper3 {
    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        if (insets == null) {
            return null;
        }

        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.ofViewAttached(null, insets);

        // The impl is given its compat object and then the root view, and root insets are applied
        // before commit is called.
        WindowInsetsWrapper owner = windowInsetsCompat.impl;
        owner.setCompat(windowInsetsCompat);

        final View root = view.getRootView();
        owner.bindRoot(root);
        owner.applyRootInsets(root);

        owner.commit();

        return windowInsetsCompat;
    }
}
