/*
 * Receives the outcome of a camera switch and, on success, records the newly chosen device id and
 * its facing in the owner controller's options. For a queued capturer the same update is wrapped
 * in a CameraSwitchTask and appended to the capturer's task queue rather than applied inline. A
 * failure is only logged as a warning.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;
import livekit.org.webrtc.CameraEnumerator;
import livekit.org.webrtc.CameraVideoCapturer;

public final class CameraSwitchCallback implements CameraVideoCapturer.CameraSwitchHandler {
    public final CameraVideoCapturer capturer;
    public final CameraCapturerController owner;
    public final SettingsHolder holder;
    public final CameraEnumerator enumerator;

    @Override
    public final void onCameraSwitchDone(boolean isCurrentlyFront) {
        // A queued capturer runs the update later
        if (capturer instanceof QueuedCameraCapturer) {
            TaskQueue seller = ((QueuedCameraCapturer) capturer).taskQueue;
            CameraSwitchTask task = new CameraSwitchTask(capturer, owner, holder, enumerator);
            // The task list is changed while holding the queue object's monitor.
            synchronized (seller) {
                seller.tasks.add(task);
            }
            return;
        }
        CameraCapturerController controller = owner;
        SettingsHolder it = holder;
        CameraEnumerator cameraEnumerator = enumerator;
        CameraCaptureOptions options = controller.getOptions();
        // The device id comes from the shared holder, not from the callback argument, so the
        // holder's value must be a String or null, or this cast throws.
        String deviceId = (String) it.value;
        CameraCaptureOptions updated = CameraCaptureOptions.copyWith(options, deviceId, CameraFacingUtil.getFacing(cameraEnumerator, deviceId), null, 9);
        controller.optionsDelegate.setValue(CameraCapturerController.delegatedProperties[0], updated);
    }

    @Override
    public final void onCameraSwitchError(String errorDescription) {
        // Logs only when the configured level admits warnings and at least one log tree is
        // registered.
        if (LogConfig.loggingLevel.compareTo(LogLevel.WARN) <= 0 && TreeLogger.treeCount() > 0) {
            TreeLogger.warn(null, TextFormatter.concat("switching camera failed: ", errorDescription));
        }
    }

    public CameraSwitchCallback(CameraVideoCapturer capturer, CameraCapturerController owner, SettingsHolder holder, CameraEnumerator enumerator) {
        this.capturer = capturer;
        this.owner = owner;
        this.holder = holder;
        this.enumerator = enumerator;
    }
}
