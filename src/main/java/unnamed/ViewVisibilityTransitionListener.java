/*
 * Transition listener that, when the transition ends, hides one view and makes each view in a list
 * visible, then detaches itself.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

/** Hides a view and shows a list of views once the transition ends. */
public final class ViewVisibilityTransitionListener implements TransitionObserver {
	public final View view;
	public final ArrayList<View> views;

	public ViewVisibilityTransitionListener(View view, ArrayList<View> views) {
		this.view = view;
		this.views = views;
	}

	@Override public void onTransitionStart(Transition transition) {
		// Removing before adding keeps a single registration even if this listener was already
		// attached.
		transition.removeListener(this);
		transition.addListener(this);
	}

	@Override
	public void onTransitionCancel() {
	}

	@Override
	public void onTransitionPause(Transition transition) {
	}

	@Override
	public void onTransitionResume() {
	}

	@Override
	public void onTransitionEnd(Transition transition) {
		// Detaching first stops a reused transition from repeating the swap.
		transition.removeListener(this);
		view.setVisibility(View.GONE);
		final int views_num = views.size();
		for (var i = 0; i < views_num; i++)
			views.get(i).setVisibility(View.VISIBLE);
	}
}
