package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

/**
 * Moves a view to a target translation while a transition runs and stores the view's on-screen
 * location in a position tag of another view.
 */
public final class ViewPositionListener extends AnimatorListenerAdapter implements Transition.TransitionListener {

  public final View movingView;
  public final View tagView;

  public final float targetX;
  public final float targetY;
  public int[] location;
  public float savedTranslationX;
  public float savedTranslationY;
  public boolean canceled;

  public ViewPositionListener(View movingView, View tagView, float targetX, float targetY) {
    this.movingView = movingView;
    this.tagView = tagView;
    this.targetX = targetX;
    this.targetY = targetY;
    location = (int[]) tagView.getTag(IdResources.transition_position);
    if (location != null) {
      tagView.setTag(IdResources.transition_position, null);
    }
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    onAnimationEnd(animator, false);
  }

  /** Moves the view to the target translation unless the flag is set. */
  @Override
  public void onAnimationEnd(Animator animator, boolean mayHaveSeek) {
    if (!mayHaveSeek) {
      movingView.setTranslationX(targetX);
      movingView.setTranslationY(targetY);
    }
  }

  /** Marks the listener as canceled and moves the view to the target translation. */
  @Override
  public void onAnimationCancel(Animator animator) {
    canceled = true;
    movingView.setTranslationX(targetX);
    movingView.setTranslationY(targetY);
  }

  /** Resets the translations to the saved values. */
  @Override
  public void onTransitionResume(Transition transition) {
    movingView.setTranslationX(savedTranslationX);
    movingView.setTranslationY(savedTranslationY);
  }

  /** Marks the listener as canceled and moves the view to the target translation. */
  @Override
  public void onTransitionCancel(Transition transition) {
    canceled = true;
    movingView.setTranslationX(targetX);
    movingView.setTranslationY(targetY);
  }

  @Override
  public void onTransitionEnd(Transition transition) {
    clearPositionTag(transition);
  }

  /** No-op. */
  @Override
  public void onTransitionStart(Transition transition) {
    // do nothing
  }

  /** Removes the position tag unless the listener was canceled. */
  public void clearPositionTag(Transition transition) {
    if (!canceled) {
      tagView.setTag(IdResources.transition_position, null);
    }
  }

  /**
   * Stores the view's on-screen location in the position tag, saves the current translations and
   * applies the target translation.
   */
  @Override
  public void onTransitionPause(Transition transition) {
    if (location == null) {
      location = new int[2];
    }
    movingView.getLocationOnScreen(location);
    tagView.setTag(IdResources.transition_position, location);
    savedTranslationX = movingView.getTranslationX();
    savedTranslationY = movingView.getTranslationY();
    movingView.setTranslationX(targetX);
    movingView.setTranslationY(targetY);
  }
}
