package unnamed;

import android.view.View;

/** Stands for androidx core's ViewCompat.Api30Impl: a view's state description. */
public final class ViewApi30 {
    public static void setText(View view, CharSequence description) {
        view.setStateDescription(description);
    }

    public static CharSequence getText(View view) {
        return view.getStateDescription();
    }
}
