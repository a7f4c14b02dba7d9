/*
 * On bind of its NavigationView, it schedules work built from the view's P0. On unbind, it
 * detaches P0 at once and may reset J0 and call h with the view's current size.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

// Only reacts to events for its own navigation view.
public final class DrawerStateListener extends DefaultViewAction {

    public final NavigationView navigationView;

    public DrawerStateListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onViewBound(View boundView) {
        NavigationView navigationView = this.navigationView;
        if (boundView == navigationView) {
            ExtendedSurfaceConfig config = navigationView.P0;
            // post runs the task later on the view's queue, not inside this callback.
            boundView.post(
                    new LibraryDispatchRunnable2(config, (byte) 24));
        }
    }

    @Override
    public final void onViewUnbound(View unboundView) {
        NavigationView navigationView = this.navigationView;
        if (unboundView == navigationView) {


            navigationView.P0.detach();

            // Runs only when K0 is set and J0 is nonzero; once J0 is zeroed, later unbinds skip
            // the h call.
            if (navigationView.K0 && navigationView.J0 != 0) {
                navigationView.J0 = 0;
                navigationView.h(navigationView.getWidth(), navigationView.getHeight());
            }
        }
    }
}
