/*
 * Runs one of three deferred actions chosen by the kind byte, casting the three params to the
 * types that kind expects. Kind 1 passes an item and a map entry to a ResultBundle, kind 2 hands a
 * request and a listener to an object read from its holder, and kind 5 passes a frame and its I420
 * buffer to VideoFileRenderer's static c method. Any other kind does nothing.
 */
package unnamed;

import java.util.Map;

import android.util.Size;

import livekit.org.webrtc.VideoFileRenderer;
import livekit.org.webrtc.VideoFrame;

/**
 * Holds TaskRunnable's library kinds: 2 (camera-view SurfaceViewImpl's surface request) and 5
 * (livekit webrtc VideoFileRenderer's frame write), and kind 1, a map-entry step over ResultBundle and
 * ResultItem, which no file holds and no code builds, among the library kinds. Same kind numbers as in
 * TaskRunnable.
 */
public final class LibraryTaskRunnable implements Runnable {

    public final byte kind;

    /**
     * What each param means depends on kind; a param of the wrong type for its kind fails with
     * ClassCastException in run.
     */
    public final Object param1;
    public final Object param2;
    public final Object param3;

    public LibraryTaskRunnable(Object param1, Object param2, Object param3, byte kind) {
        this.kind = kind;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object param3 = this.param3;
        Object param2 = this.param2;
        Object param1 = this.param1;
        switch (kind) {
            case 1:
                ((ResultBundle) param1).handleEntry((ResultItem) param2, (Map.Entry) param3);
                break;

            case 2: {
                we5 holder = (we5) param1;
                pe5 request = (pe5) param2;
                h3 listener = (h3) param3;
                ve5 requestCallback = holder.f;
                requestCallback.a();
                // When this flag is set it is reset before the request's own calls, so a later
                // request takes the other branch; otherwise the request, the listener and the
                // request's Size are stored on requestCallback.
                if (requestCallback.g) {
                    requestCallback.g = false;
                    request.c();
                    request.i.a(null);
                } else {
                    requestCallback.b = request;
                    requestCallback.d = listener;
                    Size resolution = request.b;
                    requestCallback.a = resolution;
                    requestCallback.f = false;
                    // The surface holder is given a fixed size equal to the request's width and
                    // height only when this check returns false; for example, a 1280x720 request
                    // yields setFixedSize(1280, 720).
                    if (!requestCallback.b()) {
                        zg8.a("SurfaceViewImpl");
                        requestCallback.r.e.getHolder().setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                }
                break;
            }
            case 5: {
                VideoFileRenderer renderer = (VideoFileRenderer) param1;
                VideoFrame.I420Buffer buffer = (VideoFrame.I420Buffer) param2;
                VideoFrame frame = (VideoFrame) param3;
                // The write runs on whatever thread runs this Runnable; no lock is taken here.
                VideoFileRenderer.c(renderer, buffer, frame);
                break;
            }
        }
    }
}
