/*
 * Wraps three API 28 View accessibility properties under plain names: screen-reader focus, pane
 * title and heading flag, each with a setter and a getter.
 */
package unnamed;

import android.view.View;

/** Stands for androidx core's ViewCompat.Api28Impl: the API 28 accessibility properties of a view. */
public final class ViewApi {
    /**
     * A null Boolean counts as false, here and in setFlag.
     */
    public static void setBoolean(View view, Boolean focusable) {
        view.setScreenReaderFocusable(focusable != null && focusable);
    }

    /**
     * Boxes the view's primitive, so the result is never null; the same holds for getFlag.
     */
    public static Boolean getBoolean(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setText(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static CharSequence getText(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setFlag(View view, Boolean heading) {
        view.setAccessibilityHeading(heading != null && heading);
    }

    public static Boolean getFlag(View view) {
        return view.isAccessibilityHeading();
    }
}
