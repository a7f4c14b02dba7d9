/*
 * Animates a view anchored to a left or right edge through a predictive back gesture.
 * updateProgress scales the view by gesture progress and counter-scales its direct children.
 * restoreScale animates everything back to scale 1 if a back event is held. animateTranslationX
 * slides the view out past its edge. The three distances are read from dimension resources once;
 * the interpolator, backEvent, duration and start and end values are inherited state.
 */
package unnamed;

import androidx.activity.BackEventCompat;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class SideContainerBackAnimator extends BackAnimationBase {
    public final float growDistanceX;
    public final float maxScaleYDistance;
    public final float shrinkDistanceX;

    public SideContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.shrinkDistanceX = resources.getDimension(DimenResourceIds.m3_back_progress_side_container_max_scale_x_distance_shrink);
        this.growDistanceX = resources.getDimension(DimenResourceIds.m3_back_progress_side_container_max_scale_x_distance_grow);
        this.maxScaleYDistance = resources.getDimension(DimenResourceIds.m3_back_progress_side_container_max_scale_y_distance);
    }

    public final void updateProgress(float progress, int gravity, boolean swipeFromLeft) {
        boolean grow;
        float pivotX;
        float interpolation = this.interpolator.getInterpolation(progress);
        View view = this.view;
        // Gravity.getAbsoluteGravity turns start or end into left or right for the layout
        // direction. LEFT is 3, so masking with 3 tests for left attachment.
        boolean leftGravity = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        // The view grows when the swipe comes from the side it is attached to, and shrinks
        // otherwise.
        if (swipeFromLeft != leftGravity) {
            grow = false;
        } else {
            grow = true;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        float widthF = (float) width;
        // A view that is not laid out has zero size; returning here avoids dividing by zero below.
        if (widthF <= 0.0f || ((float) height) <= 0.0f) {
            return;
        }
        // Distances become fractions of the current size. For example, a 400 px wide view with a
        // 40 px grow distance can widen by at most 0.1.
        float shrinkScaleX = this.shrinkDistanceX / widthF;
        float growScaleX = this.growDistanceX / widthF;
        float shrinkScaleY = this.maxScaleYDistance / ((float) height);
        // The pivot sits on the attached edge, so that edge stays put while the opposite edge
        // moves.
        view.setPivotX(leftGravity ? 0.0f : ((float) width));
        float lerp = InterpolatorUtils.lerp(0.0f, grow ? growScaleX : -shrinkScaleX, interpolation);
        float lerp2 = InterpolatorUtils.lerp(0.0f, shrinkScaleY, interpolation);
        // Height only ever shrinks, by up to maxScaleYDistance, whichever way the width changes.
        float scaleY = 1.0f - lerp2;
        float scaleX = 1.0f + lerp;
        if (Float.isNaN(scaleX) || Float.isNaN(scaleY)) {
            return;
        }
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int index = 0;
        // Counter-scale the children so their content keeps its proportions.
        while (true) {
            float childScaleX = 1.0f;
            if (index >= viewGroup.getChildCount()) {
                return;
            }
            View childAt = viewGroup.getChildAt(index);
            if (leftGravity) {
                // Child pivots are in child coordinates. For left gravity the pivot is the
                // parent's right edge, for right gravity the parent's left edge, and pivotY is the
                // parent's top edge.
                pivotX = (width - childAt.getRight()) + childAt.getWidth();
            } else {
                pivotX = -childAt.getLeft();
            }
            childAt.setPivotX(pivotX);
            childAt.setPivotY(-childAt.getTop());
            if (grow) {
                childScaleX = 1.0f - lerp;
            }
            float childScaleY = 1.0f;
            if (scaleY != 0.0f) {
                // Example: growing with lerp 0.05 and scaleY 0.95 gives scaleX 1.05, so a child
                // gets 0.95 across and (1.05 / 0.95) × 0.95 = 1.05 down. When shrinking, child X
                // stays 1 and child Y becomes scaleX / scaleY.
                childScaleY = (scaleX / scaleY) * childScaleX;
            }
            if (!Float.isNaN(childScaleX) && !Float.isNaN(childScaleY)) {
                childAt.setScaleX(childScaleX);
                childAt.setScaleY(childScaleY);
            }
            index++;
        }
    }

    public final void restoreScale() {
        // Taking and clearing backEvent first makes a second call do nothing until a new event is
        // stored.
        BackEventCompat backEventCompat = this.backEvent;
        this.backEvent = null;
        if (backEventCompat == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        View view = this.view;
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f));
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                // Each child's scales return to 1 in the same set, so the counter-scaling unwinds
                // together with the parent.
                animatorSet.playTogether(ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_X, 1.0f), ObjectAnimator.ofFloat(viewGroup.getChildAt(i), View.SCALE_Y, 1.0f));
            }
        }
        animatorSet.setDuration(this.duration);
        animatorSet.start();
    }

    public final void animateTranslationX(BackEventCompat event, int gravity, AnimatorListenerAdapter animatorListenerAdapter, ValueAnimator.AnimatorUpdateListener animatorUpdateListener) {
        // Edge 0 is the left edge in BackEventCompat; the flag is handed to AnimationEndHandler.
        boolean leftEdge = event.swipeEdge == 0;
        View view = this.view;
        boolean leftGravity = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & 3) == 3;
        // The scaled width is used so a view already resized by updateProgress travels just far
        // enough to leave, plus the margin on its attached side.
        float width = ((float) view.getWidth()) * view.getScaleX();
        int margin = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (leftGravity) {
                margin = marginLayoutParams.leftMargin;
            } else {
                margin = marginLayoutParams.rightMargin;
            }
        }
        float distance = width + margin;
        // Example: width 300, scaleX 0.9 and a left margin of 16 give 286. A left-anchored view
        // moves to -286, a right-anchored one to +286.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, leftGravity ? -distance : distance);
        if (animatorUpdateListener != null) {
            animator.addUpdateListener(animatorUpdateListener);
        }
        animator.setInterpolator(new EdgeInterpolator((byte) 1));
        int endValue = this.endValue;
        float progress = event.progress;
        // The duration is taken between startValue and endValue according to how far the gesture
        // had progressed.
        animator.setDuration(InterpolatorUtils.lerpInt(this.startValue, progress, endValue));
        animator.addListener(new AnimationEndHandler(this, leftEdge, gravity));
        // AnimationEndHandler is added before the caller's listener.
        animator.addListener(animatorListenerAdapter);
        animator.start();
    }
}
