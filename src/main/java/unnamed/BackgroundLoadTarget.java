package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class BackgroundLoadTarget extends CustomTarget {
   public final Voice_room_Activity activity;

   public BackgroundLoadTarget(Voice_room_Activity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final void onResourceReady(Object resource) {
      Drawable drawable = (Drawable) resource;
      Voice_room_Activity activity = this.activity;
      View view = activity.findViewById(ViewIds.main);
      if (view != null) {
         view.setBackground(drawable);
         ImageView placeholder = activity.backgroundPlaceholder;
         if (placeholder != null) {
            placeholder.setVisibility(8);
         }
      }
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
   }
}
