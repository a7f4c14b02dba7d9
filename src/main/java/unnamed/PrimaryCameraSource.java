/*
 * Gives LiveKit capture through the Camera1 API. provideEnumerator makes one Camera1Enumerator on
 * its first call and reuses it afterwards. provideCapturer looks up the requested camera through
 * that enumerator, builds a Camera1Capturer for it and wraps that in Camera1CapturerWithSize.
 */
package unnamed;

import android.content.Context;

import io.livekit.android.room.track.LocalVideoTrackOptions;
import io.livekit.android.room.track.video.Camera1CapturerWithSize;
import io.livekit.android.room.track.video.CameraCapturerUtils;
import io.livekit.android.room.track.video.CameraCapturerUtils.CameraProvider;
import io.livekit.android.room.track.video.CameraEventsDispatchHandler;

import livekit.org.webrtc.Camera1Capturer;
import livekit.org.webrtc.Camera1Enumerator;
import livekit.org.webrtc.CameraEnumerator;
import livekit.org.webrtc.VideoCapturer;

/** Stands for LiveKit's Camera1 provider (CameraCapturerUtils' createCamera1Provider): camera version 1, always supported. */
public final class PrimaryCameraSource implements CameraProvider {
    public Camera1Enumerator enumerator;

    @Override
    public int getCameraVersion() {
        return 1;
    }

    @Override
    public CameraEnumerator provideEnumerator(Context context) {
        if (enumerator == null) {
            // true asks WebRTC's Camera1Enumerator to capture into a texture rather than into byte
            // buffers.
            enumerator = new Camera1Enumerator(true);
        }
        return enumerator;
    }

    @Override
    public VideoCapturer provideCapturer(Context context, LocalVideoTrackOptions options, CameraEventsDispatchHandler eventsHandler) {
        CameraEnumerator cameraEnumerator = provideEnumerator(context);
        CameraCapturerUtils.CameraDeviceInfo device = CameraCapturerUtils.INSTANCE.findCamera(cameraEnumerator, options.getDeviceId(), options.getPosition(), false);
        // With no matching camera, device is null, so a null device name goes both to the
        // enumerator and to the wrapper.
        String deviceName = device == null ? null : device.getDeviceId();
        // The cast holds because this final class's provideEnumerator only ever returns a
        // Camera1Enumerator, whose capturers are Camera1Capturer.
        Camera1Capturer capturer = (Camera1Capturer) cameraEnumerator.createCapturer(deviceName, eventsHandler);
        return new Camera1CapturerWithSize(capturer, deviceName, eventsHandler);
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }
}
