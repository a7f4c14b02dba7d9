/*
 * Resets a view after back-gesture progress and works out which corner radii the view should take
 * from the display. createResetAnimator returns one AnimatorSet that brings scale and translation
 * back to neutral values. computeCornerRadii derives the radii once and keeps them in cornerRadii
 * for later calls. The edge gap and translation limits are read from dimension resources when the
 * object is built.
 */
package unnamed;

import com.google.android.material.motion.MaterialBackAnimationHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Property;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

public final class BackProgressAnimator extends MaterialBackAnimationHelper {
   public float[] cornerRadii;
   public Rect endRect;
   public final float maxTranslationY;
   public final float minEdgeGap;
   public float progress;
   public Rect startRect;

   public BackProgressAnimator(View view) {
      super(view);
      Resources resources = view.getResources();
      this.minEdgeGap = resources.getDimension(DimenResourceIds.m3_back_progress_main_container_min_edge_gap);
      this.maxTranslationY = resources.getDimension(DimenResourceIds.m3_back_progress_main_container_max_translation_y);
   }

   /**
    * Animates this.view, not the argument; the argument is only handed to the AnimatorCallbacks
    * listener. All four property animators run together in the one set.
    */
   public final AnimatorSet createResetAnimator(View view) {
      AnimatorSet set = new AnimatorSet();
      Property property = View.SCALE_X;
      float[] values = new float[]{1.0F};
      View target = this.view;
      set.playTogether(ObjectAnimator.ofFloat(target, property, values),
            ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[]{1.0F}),
            ObjectAnimator.ofFloat(target, View.TRANSLATION_X, new float[]{0.0F}),
            ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, new float[]{0.0F}));
      set.addListener(new AnimatorCallbacks(view, (byte)13));
      return set;
   }

   /**
    * Returns eight floats as x/y pairs for top-left, top-right, bottom-right and bottom-left. The
    * first result is cached, so later calls return the same array until cornerRadii is set to
    * null. Before Android 12 (API 31), or without root insets, every radius is zero.
    */
   public final float[] computeCornerRadii() {
      float[] radii = this.cornerRadii;
      if (radii == null) {
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            radii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
         } else {
            View view = this.view;
            WindowInsets insets = view.getRootWindowInsets();
            if (insets == null) {
               radii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
            } else {
               DisplayMetrics metrics = view.getResources().getDisplayMetrics();
               int screenWidth = metrics.widthPixels;
               int screenHeight = metrics.heightPixels;
               int[] location = new int[2];
               view.getLocationOnScreen(location);
               int left = location[0];
               int top = location[1];
               int width = view.getWidth();
               int height = view.getHeight();
               // Corner positions: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
               RoundedCorner corner;
               // A corner takes the display's rounded-corner radius only when the view reaches
               // that screen corner. Example: a 1080x1200 view at (0,0) on a 1080x2400 screen gets
               // the top-left and top-right radii, while both bottom ones stay 0 because 0 + 1200
               // < 2400.
               if (left == 0 && top == 0) {
                  corner = insets.getRoundedCorner(0);
               } else {
                  corner = null;
               }

               int topLeft;
               if (corner != null) {
                  topLeft = corner.getRadius();
               } else {
                  topLeft = 0;
               }

               // Right and bottom edges count as reaching the screen edge when they are at or past
               // it, so a view that overhangs the display still qualifies.
               int right = width + left;
               if (right >= screenWidth && top == 0) {
                  corner = insets.getRoundedCorner(1);
               } else {
                  corner = null;
               }

               int topRight;
               if (corner != null) {
                  topRight = corner.getRadius();
               } else {
                  topRight = 0;
               }

               if (right >= screenWidth && top + height >= screenHeight) {
                  corner = insets.getRoundedCorner(2);
               } else {
                  corner = null;
               }

               int bottomRight;
               if (corner != null) {
                  bottomRight = corner.getRadius();
               } else {
                  bottomRight = 0;
               }

               if (left == 0 && top + height >= screenHeight) {
                  corner = insets.getRoundedCorner(3);
               } else {
                  corner = null;
               }

               int bottomLeft;
               if (corner != null) {
                  bottomLeft = corner.getRadius();
               } else {
                  bottomLeft = 0;
               }

               radii = new float[]{(float)topLeft, (float)topLeft, (float)topRight, (float)topRight, (float)bottomRight, (float)bottomRight, (float)bottomLeft, (float)bottomLeft};
            }
         }

         this.cornerRadii = radii;
      }

      return radii;
   }
}
