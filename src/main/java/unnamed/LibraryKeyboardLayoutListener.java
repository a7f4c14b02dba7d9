package unnamed;

import android.os.Handler;
import android.view.ViewTreeObserver;

/**
 * KeyboardLayoutListener's other kind, split off verbatim: a layout pass restarts a 2 s dismiss on
 * a holder's handler. No file builds it.
 */
public final class LibraryKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;

    public LibraryKeyboardLayoutListener(Object key) {
        this.target = key;
    }

    @Override
    public final void onGlobalLayout() {
        final Object key = this.target;
        switch (0) {
            default:
                HandlerHolder2 holdder = (HandlerHolder2)key;

                Handler h2 = holdder.handler;
                // This clears every pending callback and message on the handler, not only the
                // dismiss, so each pass restarts the 2 s delay.
                h2.removeCallbacksAndMessages(null);
                h2.postDelayed(new DismissRunnable(holdder, (byte) 0b10110), 2000);
        }
    }
}
