/*
 * Builds, once at class load, a table from MediaStreamTrack.MediaType ordinals to small case
 * numbers: audio maps to 1, video to 2, and every other constant stays 0.
 */
package unnamed;

import livekit.org.webrtc.MediaStreamTrack;

public abstract class MediaTypeSwitchMap {
    // Maps media type ordinals to switch case numbers.
    public static final int[] $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType;

    static {
        int[] ordinals = new int[MediaStreamTrack.MediaType.values().length];
        try {
            ordinals[MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$livekit$org$webrtc$MediaStreamTrack$MediaType = ordinals;
    }
}
