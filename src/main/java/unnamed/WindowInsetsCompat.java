/*
 * Wraps platform window insets in an implementation chosen by Build.VERSION.SDK_INT, and exposes
 * system window insets, equality and conversion back to WindowInsets through it. ofViewAttached
 * builds an instance and, when the view is attached, passes the root insets, the root view and the
 * system UI visibility into the implementation. inset returns a new instance whose system window
 * insets are reduced on each side, never below zero, using a builder chosen by SDK level. equals
 * and hashCode both delegate to the implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * Holds the consumed insets for the running SDK level. Levels 34 and up, 30 to 33, and below
     * 30 each take the constant of a different implementation.
     */
    public static WindowInsetsCompat CONSUMED_INSETS;
    public final WindowInsetsWrapper impl;

    static {
        int n = Build.VERSION.SDK_INT;
        CONSUMED_INSETS = n >= 34 ? ApiInsetsImpl.CONSUMED_INSETS : (n >= 30 ? WindowInsetsImpl30.CONSUMED_INSETS : WindowInsetsWrapper.CONSUMED_INSETS);
    }

    /**
     * This form builds the base wrapper without any platform insets.
     */
    public WindowInsetsCompat() {
        this.impl = new WindowInsetsWrapper(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        int n = Build.VERSION.SDK_INT;
        // The implementation is chosen from the newest level down: 35, 34, 31, 30, 29 and 28, with
        // WindowInsetsImpl20 for anything lower.
        this.impl = n >= 35 ? new WindowInsetsImpl35(this, windowInsets) : (n >= 34 ? new ApiInsetsImpl(this, windowInsets) : (n >= 31 ? new WindowInsetsImpl31(this, windowInsets) : (n >= 30 ? new WindowInsetsImpl30(this, windowInsets) : (n >= 29 ? new WindowInsetsImpl29(this, windowInsets) : (n >= 28 ? new DisplayCutoutWindowInsets(this, windowInsets) : new WindowInsetsImpl20(this, windowInsets))))));
    }

    /**
     * Example: insets of 10, 20, 30 and 40 minus 5, 25, 0 and 50 give 5, 0, 30 and 0. When no side
     * changes, the same object is returned. A negative argument grows that side, so 10 minus -5
     * gives 15.
     */
    public static InsetsValues subtractInsets(InsetsValues insetsValues, int left, int top, int right, int bottom) {
        int newLeft = Math.max(0, insetsValues.left - left);
        int newTop = Math.max(0, insetsValues.top - top);
        int newRight = Math.max(0, insetsValues.right - right);
        int newBottom = Math.max(0, insetsValues.bottom - bottom);
        if (newLeft == insetsValues.left && newTop == insetsValues.top && newRight == insetsValues.right && newBottom == insetsValues.bottom) {
            return insetsValues;
        }
        return InsetsValues.of(newLeft, newTop, newRight, newBottom);
    }

    public static WindowInsetsCompat ofViewAttached(View view, WindowInsets windowInsets) {
        // A null WindowInsets fails at once with NullPointerException.
        WindowInsetsCompat insetsCompat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
        // A null or detached view gets only the wrapped insets, without any root information.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap viewMap = ViewCompat.viewMap;
            WindowInsetsCompat rootInsets = WindowInsetsHelper3.getRootWindowInsetsCompat(view);
            WindowInsetsWrapper impl = insetsCompat.impl;
            impl.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            impl.copyRootViewBounds(rootView);
            impl.applyRootView(rootView);
            impl.updateInsets();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return insetsCompat;
    }

    /**
     * Each side getter reads the system window insets from the implementation again on every call.
     */
    public final int getBottom() {
        return this.impl.getSystemWindowInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getSystemWindowInsets().left;
    }

    public final int getRight() {
        return this.impl.getSystemWindowInsets().right;
    }

    public final int getTop() {
        return this.impl.getSystemWindowInsets().top;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat other = (WindowInsetsCompat)object;
        return Objects.equals(this.impl, other.impl);
    }

    /**
     * This shrinks the system window insets by the given values, clamped at zero. The
     * builder is chosen by SDK level.
     */
    public final WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        int n = Build.VERSION.SDK_INT;
        // The builder is chosen from the newest level down: 36, 35, 34, 31, 30 and 29, with
        // InsetsBuilder20 below 29.
        InsetsBuilderBase builder = n >= 36 ? new InsetsBuilder36(this) : (n >= 35 ? new InsetsBuilder35(this) : (n >= 34 ? new InsetsBuilder34(this) : (n >= 31 ? new InsetsBuilder31(this) : (n >= 30 ? new InsetsBuilder30(this) : (n >= 29 ? new InsetsBuilder29(this) : new InsetsBuilder20(this))))));
        builder.setSystemWindowInsets(subtractInsets(this.impl.getSystemWindowInsets(), left, top, right, bottom));
        return builder.build();
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsWrapper windowInsetsWrapper = this.impl;
        // Only a PlatformWindowInsets implementation holds platform insets to return. Any other
        // implementation gives null.
        if (windowInsetsWrapper instanceof PlatformWindowInsets) {
            return ((PlatformWindowInsets)windowInsetsWrapper).platformInsets;
        }
        return null;
    }

    @Override
    public final int hashCode() {
        WindowInsetsWrapper windowInsetsWrapper = this.impl;
        // A null impl hashes to 0, consistent with Objects.equals treating two null impls as
        // equal.
        int n = windowInsetsWrapper == null ? 0 : windowInsetsWrapper.hashCode();
        return n;
    }
}
