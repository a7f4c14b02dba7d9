/*
 * Sets system bar appearance and visibility through one of two paths. When a Window is set, it
 * edits the decor view's legacy system UI visibility flags; otherwise it calls the
 * WindowInsetsController directly. setPlaying toggles flag 8192 or controller bit 8, setMuted
 * toggles 16 on either path, and isPrepared reads back the bit that setPlaying writes. release and
 * setProgress always go through the controller and also show or hide the keyboard through the
 * callbacks delegate.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper2 extends MediaPlayerControl {
    public Window window;
    public final WindowInsetsController insetsController;
    public final LibraryThreadSafeDelegate callbacks;

    public WindowInsetsHelper2(WindowInsetsController windowInsetsController, LibraryThreadSafeDelegate threadSafeDelegate) {
        this.insetsController = windowInsetsController;
        this.callbacks = threadSafeDelegate;
    }

    /**
     * Clears exactly the bits in i and keeps the rest. With flags 8208 (8192 plus 16) and i equal
     * to 16, only 8192 remains.
     */
    public final void clearSystemUiFlags(int i) {
        View decorView = this.window.getDecorView();
        decorView.setSystemUiVisibility((~i) & decorView.getSystemUiVisibility());
    }

    @Override
    public boolean isPrepared() {
        Window window = this.window;
        if (window != null) {
            // Window path: returns true only when decor flag 8192 is set.
            if ((window.getDecorView().getSystemUiVisibility() & 8192) == 0) {
                return false;
            }
        } else {
            // Controller path: clearSystemBarsAppearance is called before appearance bit 8 is
            // tested.
            SystemBarsUtil.clearSystemBarsAppearance(this.insetsController);
            if ((this.insetsController.getSystemBarsAppearance() & 8) == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void release() {
        ((KeyboardController) this.callbacks.keyboardController).focusAndShowKeyboard();
        // After the keyboard is focused and shown, show is called with an empty type mask of 0.
        this.insetsController.show(0);
    }

    @Override
    public void setMuted(boolean z) {
        if (this.window != null) {
            if (z) {
                View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
                return;
            }
            clearSystemUiFlags(16);
        } else if (z) {
            // Passing 16 as both value and mask sets only that bit. Clearing it goes through
            // WindowInsetsHelper.setBarsAppearance instead.
            this.insetsController.setSystemBarsAppearance(16, 16);
        } else {
            WindowInsetsHelper.setBarsAppearance(this.insetsController, 16);
        }
    }

    @Override
    public void setPlaying(boolean z) {
        if (this.window != null) {
            if (z) {
                View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                return;
            }
            clearSystemUiFlags(8192);
        } else if (z) {
            this.insetsController.setSystemBarsAppearance(8, 8);
        } else {
            WindowInsetsHelper.setBarsAppearance(this.insetsController, 8);
        }
    }

    @Override
    public final void setProgress(int i) {
        // Bit 8 is handled by hiding the keyboard, and & -9 removes it before the rest reach hide.
        // A mask of 11 hides the keyboard and passes 3 to hide.
        if ((i & 8) != 0) {
            ((KeyboardController) this.callbacks.keyboardController).hideKeyboard();
        }
        this.insetsController.hide(i & -9);
    }

    @Override
    public void stop() {
        if (this.window != null) {
            // Window path: tags the decor view with 2, clears flag 2048 and sets 4096. Without a
            // window, the controller is set to swipe-to-show bars instead.
            this.window.getDecorView().setTag(356039078, 2);
            clearSystemUiFlags(2048);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4096);
            return;
        }
        SystemBarsUtil.setSwipeToShowBars(this.insetsController);
    }

    public WindowInsetsHelper2(Window window2, LibraryThreadSafeDelegate threadSafeDelegate) {
        // The controller is read from the window, so window2 must not be null. Storing the window
        // afterwards sends the flag-based branches above down the window path.
        this(window2.getInsetsController(), threadSafeDelegate);
        this.window = window2;
    }
}
