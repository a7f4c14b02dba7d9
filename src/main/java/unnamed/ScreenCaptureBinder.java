/*
 * Binder that carries the ScreenCaptureService it was built with, so code holding the binder can
 * reach that service through service.
 */
package unnamed;

import android.os.Binder;

import io.livekit.android.room.track.screencapture.ScreenCaptureService;

public final class ScreenCaptureBinder extends Binder {
    public final ScreenCaptureService service;

    public ScreenCaptureBinder(ScreenCaptureService service) {
        this.service = service;
    }

}
