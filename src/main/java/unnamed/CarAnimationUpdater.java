/*
 * Forwards every ValueAnimator frame to CarGameBottomSheetDialogFragment.ignoreAnimationUpdate and
 * keeps no state of its own.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment;

public final class CarAnimationUpdater implements ValueAnimator.AnimatorUpdateListener
{
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        CarGameBottomSheetDialogFragment.ignoreAnimationUpdate(valueAnimator);
    }
}
