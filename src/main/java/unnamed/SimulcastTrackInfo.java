/*
 * Value holder for one simulcast track: codec, WebRTC track, optional sender and encodings. equals
 * and hashCode use all four fields, and toString lists them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import livekit.org.webrtc.MediaStreamTrack;
import livekit.org.webrtc.RtpSender;

public final class SimulcastTrackInfo {
    public String codec;
    public MediaStreamTrack rtcTrack;
    public RtpSender sender;
    public List encodings;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SimulcastTrackInfo)) return false;

        SimulcastTrackInfo otherInfo = (SimulcastTrackInfo) other;
        // codec, rtcTrack and encodings are dereferenced directly, so they must be set before
        // comparing or hashing; only sender may be null.
        if (!codec.equals(otherInfo.codec)) return false;
        if (!rtcTrack.equals(otherInfo.rtcTrack)) return false;
        if (!Intrinsics.areEqual(sender, otherInfo.sender)) return false;

        return encodings.equals(otherInfo.encodings);
    }

    @Override
    public final int hashCode() {
        int result = codec.hashCode();
        result = 31 * result + rtcTrack.hashCode();
        result = 31 * result + (sender != null ? sender.hashCode() : 0);
        result = 31 * result + encodings.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "SimulcastTrackInfo("
                + "codec=" + codec
                + ", rtcTrack=" + rtcTrack
                + ", sender=" + sender
                + ", encodings=" + encodings
                + ')';
    }
}
