package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows the soft keyboard for a view that has just taken focus (kind 2). */
public final class FocusRunnable implements Runnable {
    public final View target;
    public final byte kind;

    public FocusRunnable(View target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }
}
