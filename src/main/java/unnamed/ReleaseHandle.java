/*
 * Closeable that releases one held resource, with kind choosing how the resource is cast and
 * freed. Kinds 0, 1 and 2 free an AudioTrackPlayer, a JavaAudioDeviceModule or an EglBase at once;
 * any other kind treats the resource as a PeerConnectionFactory.
 */
package unnamed;

import android.media.AudioTrack;

import java.io.Closeable;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.PeerConnectionFactory;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class ReleaseHandle implements Closeable {
    public final byte kind;
    public final Object resource;

    public ReleaseHandle(Object resource, byte kind) {
        this.kind = kind;
        this.resource = resource;
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case (byte) 0:
                // The player's stream is closed and playback stopped before the track is released.
                AudioTrackPlayer player = (AudioTrackPlayer) this.resource;
                player.stream.close();
                player.stop();
                AudioTrack trackCheck = player.audioTrack;
                if (trackCheck != null) {
                    // Release happens while holding the track's own lock, so it cannot overlap
                    // other code that synchronizes on the same track.
                    synchronized (trackCheck) {
                        trackCheck.release();
                    }
                    return;
                }
                return;
            case (byte) 1:
                ((JavaAudioDeviceModule) this.resource).release();
                return;
            case (byte) 2:
                ((EglBase) this.resource).release();
                return;
            default:
                break;
        }
        // The factory is not freed here; a StopAction for it is handed to RtcThreadUtil to run on
        // the RTC thread.
        RtcThreadUtil.runOnRtcThread(new StopAction((PeerConnectionFactory) this.resource, (byte) 7));
    }
}
