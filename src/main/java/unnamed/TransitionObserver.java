package unnamed;

import androidx.transition.Transition;

/** Stands for androidx-transition's TransitionListener as the copies implement it: cancel and resume take no transition. */
public interface TransitionObserver extends Transition.TransitionListener {
    void onTransitionCancel();

    void onTransitionResume();

    @Override
    default void onTransitionCancel(Transition transition) {
        onTransitionCancel();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        onTransitionResume();
    }
}
