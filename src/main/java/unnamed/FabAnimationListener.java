/*
 * When the floating action button reports that it is hidden, its horizontal translation is set to
 * bottomAppBar.E of the stored alignment mode. A new FabTransitionListener and true are then
 * passed to the button's l method.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimationListener extends FabVisibilityListener {

    public final BottomAppBar bottomAppBar;
    public final int fabAlignmentMode;

    public FabAnimationListener(BottomAppBar bottomAppBar, int fabAlignmentMode) {
        this.bottomAppBar = bottomAppBar;
        this.fabAlignmentMode = fabAlignmentMode;
    }

    @Override
    public final void onHidden(FloatingActionButton fab) {
        fab.setTranslationX(bottomAppBar.E(fabAlignmentMode));
        fab.l(new FabTransitionListener(), true);
    }
}
