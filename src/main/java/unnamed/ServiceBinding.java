/*
 * Pairs a dispatcher with a CameraInfo listener. Each getClass call throws NullPointerException on
 * null, so null arguments fail at construction.
 */
package unnamed;

import androidx.camera.core.CameraInfo;

public final class ServiceBinding {
   public final Executor2 dispatcher;
   public final CameraInfo listener;

   public ServiceBinding(Executor2 dispatcher, CameraInfo listener) {
      dispatcher.getClass();
      this.dispatcher = dispatcher;
      listener.getClass();
      this.listener = listener;
   }
}
