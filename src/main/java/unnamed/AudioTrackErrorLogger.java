/*
 * Receives WebRTC audio-track error callbacks and writes each one to Timber at error level. Each
 * message is prefixed with the callback's name so the three kinds can be told apart in logs. Every
 * method applies the same guard: the configured LiveKit logging level must admit ERROR, and at
 * least one Timber tree must be planted.
 */
package unnamed;

import io.livekit.android.util.LKLog;
import io.livekit.android.util.LoggingLevel;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioTrackErrorLogger implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    @Override // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
    public final void onWebRtcAudioTrackError(String message) {
        // Enum compareTo works on declaration order, so a result of zero or more means ERROR sits
        // at or above the configured level. The tree-count check skips building the message when
        // nothing would receive it.
        if (LoggingLevel.ERROR.compareTo(LKLog.Companion.getLoggingLevel()) >= 0 && Timber.treeCount() > 0) {
            Timber.e((Throwable) null, Intrinsics.stringPlus("onWebRtcAudioTrackError: ", message));
        }
    }

    @Override // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
    public final void onWebRtcAudioTrackInitError(String message) {
        if (LoggingLevel.ERROR.compareTo(LKLog.Companion.getLoggingLevel()) >= 0 && Timber.treeCount() > 0) {
            Timber.e((Throwable) null, Intrinsics.stringPlus("onWebRtcAudioTrackInitError: ", message));
        }
    }

    @Override // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
    public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String message) {
        if (LoggingLevel.ERROR.compareTo(LKLog.Companion.getLoggingLevel()) >= 0 && Timber.treeCount() > 0) {
            // Start errors also carry a code, which is placed before the message text and
            // separated from it by a period.
            Timber.e((Throwable) null, "onWebRtcAudioTrackStartError: " + audioTrackStartErrorCode + ". " + message);
        }
    }
}
