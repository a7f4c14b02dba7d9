/*
 * Forwards a MediaProjection stop to the StopAction; if stopListener is null, the stop is ignored.
 */
package unnamed;

import android.media.projection.MediaProjection;

public final class ProjectionStopCallback extends MediaProjection.Callback {
   public StopAction stopListener;

   @Override
   public final void onStop() {
      StopAction listener = this.stopListener;
      if (listener != null) {
         listener.invoke();
      }
   }
}
