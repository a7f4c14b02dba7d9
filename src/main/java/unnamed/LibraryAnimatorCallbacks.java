/*
 * Forwards Animator events to library objects, choosing the action by the kind byte set at
 * construction and casting target to the type that kind expects. The end handler covers most
 * kinds, clearing state, asking for layout, counting down a group of animators, chaining the next
 * animator or notifying callbacks. Start, repeat and cancel handle only a few kinds each and pass
 * the rest to AnimatorListenerAdapter's empty methods. A target of the wrong type fails with
 * ClassCastException when its branch runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.transition.Transition;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

/**
 * Holds AnimatorCallbacks' library kinds, animator listeners of library internals: 0
 * (appcompat's ActionBarOverlayLayout), 1 (AnimatedVectorDrawableCompat's callbacks), 2, 4, 6, 10,
 * 11, 12 and 18 (material's animator helpers and progress indicators), 3 (BottomSheetBehavior), 5
 * (ExpandableTransformationBehavior), 7 (FocusRingDrawable), 13 (material's back-progress helper),
 * 16 (SideSheetBehavior), 17 (androidx.transition's Transition). Same kind numbers as in
 * AnimatorCallbacks.
 */
public final class LibraryAnimatorCallbacks 
        extends AnimatorListenerAdapter {
    public final byte kind;
    public final Object target;
    public LibraryAnimatorCallbacks(Object t, byte b) {
        this.kind = b;
        this.target = t;
    }
    
    /**
     * Always builds kind 18, which forwards start, end and cancel to the handler; only the handler
     * is kept as target.
     */
    public LibraryAnimatorCallbacks(ViewAnimationHandler p, View view) {
        this.kind = (byte) 18;
        this.target = p;
    }

    @Override
    public void onAnimationEnd(Animator a1) { 
        switch (this.kind) {
            // Android also calls onAnimationEnd after onAnimationCancel, so a canceled kind 0 gets
            // the same two fields set again here; setting them twice changes nothing.
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                layout.R0 = null;
                layout.y = false;
                return;
            case 3:
                BottomSheetBehavior b = (BottomSheetBehavior) this.target;
                b.P(5);
                // The view is held through a Reference, so both the reference and its referent are
                // checked for null before the view is asked to lay out again.
                Reference b_ = b.o1;
                if (b_ != null && b_.get() != null) {
                    ((View)b.o1.get()).requestLayout();
                }
                return;
            // Kind 2 counts ends down. A group started with 3 animators goes 3, 2, 1, 0, and only
            // the end that reaches 0 calls every end listener in list order and then clears
            // running.
            case 2:
                AnimatorGroup u = (AnimatorGroup) this.target; 
                int c = u.pendingCount;
                c--;
                u.pendingCount = c;
                if (c == 0) {
                    ArrayList c_ = u.endListeners;
                    // The listener count is read once before the loop, so listeners that a
                    // callback adds during this pass are not called now.
                    int d0 = c_.size();
                    int i = 0;
                    while (i < d0) {
                        CompletionListener a_ = (CompletionListener) c_.get(i);
                        i++;
                        a_.onComplete();
                    }
                    u.running = false;
                }
                return;
            case 4:
                ChainedAnimation chain = (ChainedAnimation) this.target;
                chain.reset();
                chain.nextAnimator.start();
                return;
            case 5:
                ExpandableTransformationBehavior ex = (ExpandableTransformationBehavior) this.target;
                ex.b = null;
                return;
            case 6:
                ((AnimatorStateTarget)this.target).handleEnd();
                return;
            case 1:
                AnimationCallbackOwner borrowedView = (AnimationCallbackOwner) this.target;
                // The callbacks are copied before the loop, so a callback that adds or removes
                // callbacks while handling onEnd does not disturb this pass.
                ArrayList arr = new ArrayList(borrowedView.callbacks);
                int d = arr.size();
                int i0 = 0;
                while (i0 < d) {
                    DrawableAnimationCallback item = (DrawableAnimationCallback) arr.get(i0);
                    item.onEnd(borrowedView);
                    ++i0;
                }
                return;
            case 12:
                TranslationAnimation g = (TranslationAnimation) this.target;
                g.view.setTranslationY(0.0f);
                g.setOffset(0.0f);
                return; 
            case 13:
                View shown = (View) this.target;
                if (shown != null) {
                    // Visibility 0 is View.VISIBLE; a null target is skipped.
                    shown.setVisibility(0);
                }
                return;
            case 16:
                SideSheetBehavior side = (SideSheetBehavior) this.target;
                side.x(5);
                Reference sideRef = side.F0;
                if (sideRef != null && sideRef.get() != null) {
                    ((View) side.F0.get()).requestLayout();
                }
                return;
            case 17:
                Transition t = (Transition) this.target;
                t.r();
                // Removing itself here stops this listener from being called again if the same
                // animator is run later.
                a1.removeListener(this);
                return;
            case 18:
                ((ViewAnimationHandler)this.target).onEnd();
                return;
            // Kinds with no end branch, such as 10 and 11, fall through to the adapter's empty
            // method.
            default: 
                super.onAnimationEnd(a1); 
                return;
        }
    }
    @Override
    public void onAnimationStart(Animator a1) {
        switch (this.kind) {
            case 6:
                ((AnimatorStateTarget)this.target).handleStart(a1);
                return;
            case 18:
                ((ViewAnimationHandler)this.target).onStart();
                return;
            case 1:
                AnimationCallbackOwner borrowedView = (AnimationCallbackOwner) this.target;
                ArrayList arr = new ArrayList(borrowedView.callbacks);
                int d = arr.size();
                int i0 = 0;
                while (i0 < d) {
                    DrawableAnimationCallback item = (DrawableAnimationCallback) arr.get(i0);
                    item.onStart(borrowedView);
                    ++i0;
                }
                return; 
            default:
                super.onAnimationStart(a1);
                return;
        }
    }
    @Override
    public void onAnimationRepeat(Animator a1) {
        switch (this.kind) {
            // Kind 11 counts repeats from its stored count. Starting at 0, the first repeat stores
            // 1 and passes 1 to the listener.
            case 11:
                super.onAnimationRepeat(a1);

                RepeatCounter dd = (RepeatCounter) this.target;
                int p_i;
                p_i = 1 + dd.count;
                dd.count = p_i;
                dd.listener.onRepeat(p_i);
                return;
            case 10:
                super.onAnimationRepeat(a1); 

                CyclingAnimationState dd_ = (CyclingAnimationState) this.target;
                // The index wraps around the spec's values. With 3 values, index 2 advances to 3 %
                // 3 = 0, and indexAdvanced records that a step happened.
                var x2 = 1 + dd_.index;
                var modulo = dd_.spec.values.length;
                var y2 = x2 % modulo;
                dd_.index = y2;
                dd_.indexAdvanced = true;
                return;
            default:
                break;
        }
        super.onAnimationRepeat(a1); 
    }
    @Override
    public void onAnimationCancel(Animator a1) {
        switch (this.kind) {
            case 6:
                ((AnimatorStateTarget)this.target).handleCancel();
                return;
            case 0:
                ActionBarOverlayLayout actionBar = (ActionBarOverlayLayout) this.target;
                actionBar.R0 = null;
                actionBar.y = false;
                return;
            case 18:
                ((ViewAnimationHandler)this.target).onCancel();
                return;
            case 7:
                super.onAnimationCancel(a1);
                FocusRingDrawable fd = (FocusRingDrawable) this.target;
                // Kind 7 sets this drawable field to 1.0 on cancel and invalidates the drawable so
                // the change is drawn.
                fd.Y = 1.0f;
                fd.invalidateSelf();
                return;
            default: 
            super.onAnimationCancel(a1);
        }
    }
}
