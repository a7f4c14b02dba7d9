/*
 * Static helpers for drawables. They centre one drawable over another in a layer drawable, prepare
 * a drawable for tinting, add one constant value to a state array, extract a color state list from
 * a drawable, and set an outline path according to the platform version. The methods are
 * independent and share no state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import java.util.Arrays;

public abstract class DrawableUtils {

    /**
     * If either drawable is null, the other one is returned. An overlay size of -1 falls back
     * first to the overlay's intrinsic size and then to the target's. An overlay larger than the
     * target in either direction is scaled down with its aspect ratio kept.
     */
    public static Drawable overlay(Drawable target, Drawable overlay, int overlayWidth, int overlayHeight) {
        if (target == null) {
            return overlay;
        }
        if (overlay == null) {
            return target;
        }

        int overlayWidth2 = 
            overlayWidth == -1 ? overlay.getIntrinsicWidth() : overlayWidth;

                    
        overlayWidth = overlayWidth2 == -1 ? target.getIntrinsicWidth() : overlayWidth2;
        overlayWidth2 = overlayHeight == -1 ? overlay.getIntrinsicHeight() : overlayHeight;
        overlayHeight = overlayWidth2 == -1 ? target.getIntrinsicHeight() : overlayWidth2;
                
        // Example: a target of 100x50 with an overlay of 200x100 gives ratio 2.0 >= 2.0, so the
        // width becomes 100 and the height 100/2 = 50. An overlay of 40x80 gives ratio 0.5 < 2.0,
        // so the height becomes 50 and the width (int)(50*0.5) = 25.
        if (overlayWidth > target.getIntrinsicWidth() || overlayHeight > target.getIntrinsicHeight()) {
            float min2 = (float) overlayWidth / (float) overlayHeight;
            float minR = (float) target.getIntrinsicWidth() / (float) target.getIntrinsicHeight();
            if (min2 >= minR) {
                overlayWidth = target.getIntrinsicWidth();
                overlayHeight = (int) ((float) overlayWidth / min2);
            } else {
                overlayHeight = target.getIntrinsicHeight();
                overlayWidth = (int) ((float) overlayHeight * min2);
            }
        }

        // Layer 1 is the overlay; it gets the computed size and is centred over the target.
        LayerDrawable backdrop = new LayerDrawable(new Drawable[] {target, overlay });
        backdrop.setLayerSize(1, overlayWidth, overlayHeight);
        backdrop.setLayerGravity(1, Gravity.CENTER);
        return backdrop;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (drawable == null) {
            return null;
        }
        // Without a tint the drawable is returned unchanged. With a tint, mutate() gives this
        // drawable its own state, so a later change does not reach other drawables that share its
        // constant state.
        if (tint != null) {
            drawable = drawable.mutate();
            if (tintMode != null) {
                drawable.setTintMode(tintMode);
            }
        }
        return drawable;
    }

    /**
     * The array is returned as it is if the constant comes before any 0. Otherwise the first 0
     * slot is filled in a copy, or, when there is no 0, the constant is appended to a copy one
     * longer. So {5, 0, 7} becomes {5, C, 7} and {5} becomes {5, C}. The input array is never
     * modified.
     */
    public static int[] withCheckedState(int[] states) {
        for (int i = 0; i < states.length; i++) {
            if (states[i] == 16842912) {
                return states;
            }
            if (states[i] == 0) {
                int[] newStates = states.clone();
                newStates[i] = 16842912;
                return newStates;
            }
        }
        int[] newStates2 = Arrays.copyOf(states, states.length + 1);
        newStates2[states.length] = 16842912;
        return newStates2;
    }

    /**
     * The result is null for any other drawable type, and also for a color-state-list drawable
     * below API Q.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    public static void setOutlinePath(Outline outline, Path path) {
        // From R on, any path is accepted. On Q, a non-convex path throws and is skipped. Below Q,
        // the path is set only when isConvex() is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            outline.setPath(path);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException e) {
                // a non-convex path is ignored
            }
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }
}
