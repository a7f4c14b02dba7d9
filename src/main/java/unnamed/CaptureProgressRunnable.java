/*
 * Runnable that forwards one capture-progress event, made up of session, request and partial
 * result, to the callback kept in a holder, so an executor can deliver the event later.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable {
   public final byte variant;
   public final CallbackHolder holder;
   public final CameraCaptureSession session;
   public final CaptureRequest request;
   public final CaptureResult result;

   public CaptureProgressRunnable(CallbackHolder holder, CameraCaptureSession session, CaptureRequest request, CaptureResult result, byte variant) {
      this.variant = variant;
      this.holder = holder;
      this.session = session;
      this.request = request;
      this.result = result;
   }

   @Override
   public final void run() {
      byte variant = this.variant;
      CaptureResult result = this.result;
      CaptureRequest request = this.request;
      CameraCaptureSession session = this.session;
      CallbackHolder holder = this.holder;
      // Both the case 0 branch and the default branch make the same onCaptureProgressed call, so
      // every variant value ends up forwarding the event.
      switch (variant) {
         case 0:
            holder.callback.onCaptureProgressed(session, request, result);
            return;
         default:
            holder.callback.onCaptureProgressed(session, request, result);
            return;
      }
   }
}
