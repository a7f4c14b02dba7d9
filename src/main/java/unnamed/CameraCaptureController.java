/*
 * Camera control object that holds the camera, zoom controller and capture session, and edits the
 * session's shared option builder. The apply, clear and read methods all lock the session state
 * before touching that builder. After a change they ask the session to update its requests and
 * wrap the pending update in a future. Zoom callbacks go to the zoom controller.
 */
package unnamed;

import java.util.Set;

public final class CameraCaptureController implements CameraListener {
   public final CameraDevice camera;
   public final ZoomController zoomController;
   public final CameraSession cameraSession;

   public CameraCaptureController(ServiceBinding binding, CameraExecutor executor, CameraDevice camera, CameraSettings settings, SignalChannel signalChannel, PreviewStream previewStream, CaptureSettings captureSettings, FocusController focusController, ZoomController zoomController, CameraSession cameraSession, FlashController flashController, CameraState cameraState, CameraCallbacksHolder callbacksHolder) {
      // Each getClass() call throws NullPointerException on a null argument, so every dependency
      // must be non-null even though only three are kept.
      binding.getClass();
      executor.getClass();
      camera.getClass();
      settings.getClass();
      signalChannel.getClass();
      previewStream.getClass();
      captureSettings.getClass();
      focusController.getClass();
      zoomController.getClass();
      cameraSession.getClass();
      flashController.getClass();
      cameraState.getClass();
      callbacksHolder.getClass();
      this.camera = camera;
      this.zoomController = zoomController;
      this.cameraSession = cameraSession;
   }

   @Override
   public final void applyCaptureRequestOptions(FieldMap config) {
      config.getClass();
      CameraSession session = this.cameraSession;
      // The caller's options are first copied into a fresh builder and then turned into a plain
      // config, so the loop below reads a snapshot rather than the caller's object.
      CameraUseCaseBuilder builder = new CameraUseCaseBuilder((byte) 0);
      config.forEachOption(new LibraryFieldSink(builder, config, (byte) 7));
      FieldMap options = DefaultConfig.from(builder.config);
      session.getClass();
      CameraSessionState state = session.state;
      // The lock keeps other readers and writers of the shared builder out while the options are
      // merged.
      synchronized (state.lock) {
         for (ConfigKey key : (Set<ConfigKey>) options.listOptions()) {
            key.getClass();
            // ALWAYS_OVERRIDE means a key that is already present is replaced by the new value
            // instead of kept.
            state.builder.options.insertOption(key, ConfigValue.ALWAYS_OVERRIDE, options.retrieveOption(key));
         }
      }

      // Only after the merge does the session push the new options, so the update sees all of
      // them.
      AwaitProcessState update = session.state.update(session.requestControl, true);
      FutureResult result = new FutureResult();
      result.cancellationFuture = new Completer();
      FutureErrorHandler future = new FutureErrorHandler(result);
      result.future = future;
      result.tag = MiscUtils.class;

      // If registering the completion callback throws, the exception is set on the future instead
      // of being thrown to the caller.
      try {
         update.invokeOnCompletion(new BackgroundCallback(result, update, (byte) 7));
         result.tag = "addCaptureRequestOptions";
      } catch (Exception e) {
         future.setException(e);
      }

      FutureUtils.nonCancellationPropagating(future);
   }

   @Override
   public final void clearCaptureRequestOptions() {
      CameraSession session = this.cameraSession;
      CameraSessionState state = session.state;
      synchronized (state.lock) {
         // The builder is replaced by an empty one, which drops every option added earlier through
         // applyCaptureRequestOptions.
         state.builder = new SessionConfigBuilder();
      }

      AwaitProcessState update = session.state.update(session.requestControl, true);
      FutureResult result = new FutureResult();
      result.cancellationFuture = new Completer();
      FutureErrorHandler future = new FutureErrorHandler(result);
      result.future = future;
      result.tag = MiscUtils.class;

      try {
         update.invokeOnCompletion(new BackgroundCallback(result, update, (byte) 7));
         result.tag = "clearCaptureRequestOptions";
      } catch (Exception e) {
         future.setException(e);
      }

      FutureUtils.nonCancellationPropagating(future);
   }

   @Override
   public final void attachClearable(Clearable clearable) {
      this.camera.getClass();
   }

   @Override
   public final FieldMap getOptions() {
      CameraSessionState state = this.cameraSession.state;
      LibraryThreadSafeDelegate options;
      // The snapshot is built under the same lock as the writers, so it never shows a half-applied
      // merge.
      synchronized (state.lock) {
         FieldMap config = state.builder.build();
         CameraUseCaseBuilder builder = new CameraUseCaseBuilder((byte) 0);
         config.forEachOption(new LibraryFieldSink(builder, config, (byte) 7));
         options = new LibraryThreadSafeDelegate(DefaultConfig.from(builder.config), (byte) 7);
      }
      return options;
   }

   @Override
   public final void onUpdate(CaptureUpdate update) {
      this.zoomController.onUpdate(update);
   }

   @Override
   public final void release() {
      this.zoomController.release();
   }

   @Override
   public final void setZoom(int mode) {
      // Example: modes 0 and 1 make the zoom controller active, while mode 2 makes it inactive.
      this.camera.setMode(mode, true);
      boolean active = mode == 1 || mode == 0;
      this.zoomController.setActive(active);
   }
}
