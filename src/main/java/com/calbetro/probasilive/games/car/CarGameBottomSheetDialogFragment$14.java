/*
 * Runs when the animation it is attached to ends. It cancels the fragment's bounce animator and
 * puts the three car images back to zero vertical offset. It then hands a BottomSheetRunnable to
 * the fragment's tracked delayed posting. That runnable comes back through runAnimationEndAction,
 * which calls the fragment's showWinningContainer with the captured sheet view and winning car
 * number. All fragment helpers are reached through static methods that take the fragment as their
 * first argument.
 */
package com.calbetro.probasilive.games.car;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

class CarGameBottomSheetDialogFragment$14 extends AnimatorListenerAdapter {
   final CarGameBottomSheetDialogFragment this$0;
   final ImageView car1;
   final ImageView car2;
   final ImageView car3;
   final View sheetView;
   final int winningCarNumber;

   public CarGameBottomSheetDialogFragment$14(CarGameBottomSheetDialogFragment fragment, ImageView car1, ImageView car2, ImageView car3, View sheetView, int winningCarNumber) {
      this.this$0 = fragment;
      this.car1 = car1;
      this.car2 = car2;
      this.car3 = car3;
      this.sheetView = sheetView;
      this.winningCarNumber = winningCarNumber;
   }

   /**
    * Static bridge that lets the posted BottomSheetRunnable reach the private showWinningContainer.
    */
   public static void runAnimationEndAction(CarGameBottomSheetDialogFragment$14 listener, View sheetView, int winningCarNumber) {
      listener.showWinningContainer(sheetView, winningCarNumber);
   }

   private void showWinningContainer(View sheetView, int winningCarNumber) {
      CarGameBottomSheetDialogFragment.invokeShowWinningContainer(this$0, sheetView, winningCarNumber);
   }

   // Stops the bounce, resets the cars and schedules the winner display
   @Override
   public void onAnimationEnd(Animator animator) {
      // The bounce is cancelled first so it cannot move the cars again after their offsets are
      // cleared below.
      CarGameBottomSheetDialogFragment.getBounceAnimator(this$0).cancel();
       car1.setTranslationY(0.0F);
       car2.setTranslationY(0.0F);
       car3.setTranslationY(0.0F);
      // Showing the winner is deferred through the fragment's tracked posting rather than done
      // inline.
      CarGameBottomSheetDialogFragment.invokePostDelayedTracked(this$0, new BottomSheetRunnable(this, sheetView, winningCarNumber));
   }
}
