package unnamed;

import livekit.org.webrtc.VideoProcessor;
import livekit.org.webrtc.VideoSink;

/**
 * Base video processor class that holds the VideoSink set on the processor.
 */
public abstract class BaseVideoProcessor implements VideoProcessor {
    /**
     * Last sink passed to setSink. It is null until then and replaced on each call.
     */
    public VideoSink sink;

    @Override
    public final void onCapturerStarted(boolean success) {
        // no-op
    }

    @Override
    public final void onCapturerStopped() {
        // no-op
    }

    @Override
    public final void setSink(VideoSink sink) {
        this.sink = sink;
    }
}
