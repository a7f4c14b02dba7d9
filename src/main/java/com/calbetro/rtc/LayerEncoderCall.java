/*
 * Carries one argument-free LayerEncoder call: op codes 0 to 3 select four queries, and invoke
 * returns the result of the static helper it calls. Calls are built once and run later.
 */
package com.calbetro.rtc;

import kotlin.jvm.functions.Function0;

/** A LayerEncoder call without arguments, run on the layer's thread; op picks the call. */
final class LayerEncoderCall implements Function0<Object> {
    private final CalbeTroVideoEncoderFactory.LayerEncoder encoder;
    private final byte op;

    LayerEncoderCall(CalbeTroVideoEncoderFactory.LayerEncoder encoder, byte op) {
        this.encoder = encoder;
        this.op = op;
    }

    @Override
    public Object invoke() {
        switch (op) {
            // Op codes: 0 name, 1 scaling settings, 2 bitrate limits, 3 encoder info.
            case 0: return CalbeTroVideoEncoderFactory.LayerEncoder.callGetImplementationName(encoder);
            case 1: return CalbeTroVideoEncoderFactory.LayerEncoder.callGetScalingSettings(encoder);
            case 2: return CalbeTroVideoEncoderFactory.LayerEncoder.callGetResolutionBitrateLimits(encoder);
            case 3: return CalbeTroVideoEncoderFactory.LayerEncoder.callGetEncoderInfo(encoder);
            // Any op outside 0 to 3 releases the encoder, so a wrong code ends in a release.
            default: return CalbeTroVideoEncoderFactory.LayerEncoder.callRelease(encoder);
        }
    }
}
