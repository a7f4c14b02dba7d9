package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/** Stands for androidx core's ViewPropertyAnimatorListenerAdapter, for listeners that act only on the animation's end. */
public abstract class AnimatorListenerBase implements ViewPropertyAnimatorListener {
    public abstract void onAnimationEnd();

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
