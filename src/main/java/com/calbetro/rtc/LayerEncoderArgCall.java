/*
 * Carries one two-argument LayerEncoder call: the encoder, its two untyped arguments and an op
 * code. invoke casts the arguments for the chosen op and returns the result unchanged. Arguments
 * that do not match the op fail with a ClassCastException.
 */
package com.calbetro.rtc;

import kotlin.jvm.functions.Function0;
import livekit.org.webrtc.VideoEncoder;
import livekit.org.webrtc.VideoFrame;

/** A LayerEncoder call with two arguments, run on the layer's thread: op 0 encode, 1 initEncode. */
final class LayerEncoderArgCall implements Function0<Object> {
    private final CalbeTroVideoEncoderFactory.LayerEncoder encoder;
    private final Object first;
    private final Object second;
    /**
     * 0 selects encode; any other value selects initEncode.
     */
    private final byte op;

    LayerEncoderArgCall(CalbeTroVideoEncoderFactory.LayerEncoder encoder, Object first, Object second, byte op) {
        this.encoder = encoder;
        this.first = first;
        this.second = second;
        this.op = op;
    }

    @Override
    public Object invoke() {
        if (op == 0) {
            // Expects a VideoFrame and its EncodeInfo.
            return CalbeTroVideoEncoderFactory.LayerEncoder.callEncode(encoder, (VideoFrame) first, (VideoEncoder.EncodeInfo) second);
        }
        // Reached for every op except 0; expects Settings and the Callback.
        return CalbeTroVideoEncoderFactory.LayerEncoder.callInitEncode(encoder, (VideoEncoder.Settings) first, (VideoEncoder.Callback) second);
    }
}
