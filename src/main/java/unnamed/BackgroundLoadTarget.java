/*
 * Glide target that applies a loaded Drawable as the background of the voice room screen. Once the
 * image is ready, it puts the drawable on the activity's root view and hides the activity's
 * separate background ImageView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class BackgroundLoadTarget extends CustomTarget<Drawable> {
   public final Voice_room_Activity activity;

   public BackgroundLoadTarget(Voice_room_Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
      Voice_room_Activity activity = this.activity;
      View view = activity.findViewById(ViewIds.main);
      if (view != null) {
         view.setBackground(drawable);
         ImageView placeholder = activity.backgroundView;
         if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }
}
