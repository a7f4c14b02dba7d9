/*
 * Installs a state list animator on an AppBarLayout that animates its elevation: to zero when the
 * bar is enabled, liftable and not lifted, and to a given default elevation when it is only
 * enabled. In any other state it snaps to zero.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarElevationHelper {

  public static final int[] STATE_LIST_ANIMATOR_ATTR = {android.R.attr.stateListAnimator};

  public static void applyElevationAnimator(AppBarLayout appBar, float defaultElevation) {
    // The duration comes from an integer resource and is used for both animated states.
    int duration = appBar.getResources().getInteger(IntegerResources.app_bar_elevation_anim_duration);

    StateListAnimator stateListAnimator = new StateListAnimator();

    // Add enabled + liftable + not lifted state: no elevation
    int[] liftableStateSet = {
      android.R.attr.state_enabled, AttrResources.state_liftable, -AttrResources.state_lifted
    };
    ObjectAnimator liftableAnimator = ObjectAnimator.ofFloat(appBar, "elevation", new float[] {0});
    long animDuration = duration;
    stateListAnimator.addState(liftableStateSet, liftableAnimator.setDuration(animDuration));

    // Add just enabled state
    int[] enabledStateSet = {android.R.attr.state_enabled};
    stateListAnimator.addState(
        enabledStateSet,
        ObjectAnimator.ofFloat(appBar, "elevation", new float[] {defaultElevation})
            .setDuration(animDuration));

    // Add default state
    int[] emptyStateSet = {};
    // Added last because the first matching state set wins; the empty set matches anything, so it
    // is the fallback, with zero duration.
    stateListAnimator.addState(
        emptyStateSet, ObjectAnimator.ofFloat(appBar, "elevation", new float[] {0}).setDuration(0));

    appBar.setStateListAnimator(stateListAnimator);
  }

}
