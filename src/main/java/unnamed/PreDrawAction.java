/*
 * Pre-draw listener that runs one of two actions on a view group, chosen by kind, and always lets
 * the frame draw.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class PreDrawAction implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 treats target as a CoordinatorLayout; any other value treats it as a TransitionContainer.
     */
    public final byte kind;

    public final ViewGroup target;

    public PreDrawAction(ViewGroup viewGroup, byte b) {
        this.kind = b;
        this.target = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        byte b = this.kind;
        ViewGroup viewGroup = this.target;
        switch (b) {
            case 0:
                ((CoordinatorLayout) viewGroup).t(0);
                return true;
            default:
                TransitionContainer container = (TransitionContainer) viewGroup;
                // A redraw is requested on every pre-draw for this kind, even with no pending
                // transition.
                container.postInvalidateOnAnimation();
                ViewGroup viewGroup2 = container.transitionParent;
                // The transition is ended only when both parent and view are set, and clearing
                // both afterwards means it is ended once.
                if (viewGroup2 != null) {
                    View view = container.transitionView;
                    if (view != null) {
                        viewGroup2.endViewTransition(view);
                        container.transitionParent.postInvalidateOnAnimation();
                        container.transitionParent = null;
                        container.transitionView = null;
                    }
                }
                return true;
        }
    }
}
