package livekit.org.webrtc;

import java.util.Map;

/**
 * The hardware encoder of the H.264 Codec2 path (CalbeTroEncoderBridge.createHardwareEncoder with
 * its last argument set). It encodes as HardwareVideoEncoder does; the stream it gives is mended
 * by H264FixingEncoder around it.
 */
class CalbeTroHardwareVideoEncoder extends HardwareVideoEncoder {
    final boolean codec2Path;

    CalbeTroHardwareVideoEncoder(MediaCodecWrapperFactory factory, String codecName, VideoCodecMimeType codecType,
            Integer surfaceColorFormat, Integer yuvColorFormat, Map<String, String> params, int keyFrameIntervalSec,
            int forceKeyFrameIntervalMs, BitrateAdjuster bitrateAdjuster, EglBase14.Context sharedContext,
            boolean codec2Path) {
        super(factory, codecName, codecType, surfaceColorFormat, yuvColorFormat, params, keyFrameIntervalSec,
                forceKeyFrameIntervalMs, bitrateAdjuster, sharedContext);
        this.codec2Path = codec2Path;
    }
}
