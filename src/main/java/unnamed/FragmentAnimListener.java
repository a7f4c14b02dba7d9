/*
 * Reacts to the lifecycle of an Animation run on a view for a fragment operation. When the
 * animation ends it wraps controller, view and info in an ActionRunnable2 and posts it through
 * controller.a, while start and repeat only check their argument. Each callback first calls
 * getClass on the animation, which throws NullPointerException when it is null.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimListener implements Animation.AnimationListener {
    public final androidx.fragment.app.x operation;
    public final View view;
    public final androidx.fragment.app.f controller;
    public final androidx.fragment.app.d info;

    public FragmentAnimListener(androidx.fragment.app.x operation, androidx.fragment.app.f controller, View view, androidx.fragment.app.d info) {
        super();
        this.operation = operation;
        this.controller = controller;
        this.view = view;
        this.info = info;
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationEnd(Animation animation) {
        animation.getClass();
        this.controller.a.post(new ActionRunnable2(this.controller, this.view, this.info, ((byte)15)));
        // The operation is turned into a string only when androidx.fragment.app.s.G(2) returns
        // true, and the result is discarded.
        if(androidx.fragment.app.s.G(2)) {
            Objects.toString(this.operation);
        }
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        animation.getClass();
    }

    @Override  // android.view.animation.Animation$AnimationListener
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
        if(androidx.fragment.app.s.G(2)) {
            Objects.toString(this.operation);
        }
    }
}
