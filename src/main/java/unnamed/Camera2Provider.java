/*
 * Supplies LiveKit with Camera2 capture. provideEnumerator creates one Camera2Enumerator and
 * caches it. provideCapturer uses that enumerator and CameraSelector to pick a device id from the
 * publish options' device id and position, then creates the capturer. It wraps the capturer, with
 * the system CameraManager and the same device id, in a Camera2CapturerWithSize. isSupported
 * defers to Camera2Enumerator, and getCameraVersion reports 2.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;

import io.livekit.android.room.track.LocalVideoTrackOptions;
import io.livekit.android.room.track.video.Camera2CapturerWithSize;
import io.livekit.android.room.track.video.CameraCapturerUtils.CameraProvider;
import io.livekit.android.room.track.video.CameraEventsDispatchHandler;

import livekit.org.webrtc.Camera2Capturer;
import livekit.org.webrtc.Camera2Enumerator;
import livekit.org.webrtc.CameraEnumerator;
import livekit.org.webrtc.CameraVideoCapturer;
import livekit.org.webrtc.VideoCapturer;

public final class Camera2Provider implements CameraProvider {
    /**
     * Starts null, is filled by the first provideEnumerator call, and is returned by later calls
     * on this instance, even when they pass a different context.
     */
    public Camera2Enumerator enumerator;

    @Override // CameraCapturerUtils.CameraProvider
    public final int getCameraVersion() {
        return 2;
    }

    @Override // CameraCapturerUtils.CameraProvider
    public final CameraEnumerator provideEnumerator(Context context) {
        // getClass() throws NullPointerException for a null context; provideCapturer and
        // isSupported repeat this check.
        context.getClass();
        Camera2Enumerator camera2Enumerator = this.enumerator;
        if (camera2Enumerator != null) {
            return camera2Enumerator;
        }
        Camera2Enumerator camera2Enumerator2 = new Camera2Enumerator(context);
        this.enumerator = camera2Enumerator2;
        return camera2Enumerator2;
    }

    @Override // CameraCapturerUtils.CameraProvider
    public final VideoCapturer provideCapturer(Context context, LocalVideoTrackOptions publishOptions, CameraEventsDispatchHandler eventsListener) {
        context.getClass();
        CameraEnumerator cameraEnumerator = provideEnumerator(context);
        ArrayList arrayList = CameraSelector.strategies;
        String chooseDevice = CameraSelector.chooseDevice(cameraEnumerator, publishOptions.getDeviceId(), publishOptions.getPosition());
        CameraVideoCapturer createCapturer = cameraEnumerator.createCapturer(chooseDevice, eventsListener);
        createCapturer.getClass();
        // The cast holds because the enumerator comes from provideEnumerator, which yields a
        // Camera2Enumerator whose capturers are Camera2Capturer.
        Camera2Capturer camera2Capturer = (Camera2Capturer) createCapturer;
        Object systemService = context.getSystemService("camera");
        systemService.getClass();
        return new Camera2CapturerWithSize(camera2Capturer, (CameraManager) systemService, chooseDevice, eventsListener);
    }

    @Override // CameraCapturerUtils.CameraProvider
    public final boolean isSupported(Context context) {
        context.getClass();
        return Camera2Enumerator.isSupported(context);
    }
}
