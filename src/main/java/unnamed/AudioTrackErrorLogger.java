package unnamed;

import io.livekit.android.util.LoggingLevel;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Sends every WebRTC audio track error to the SDK log at error level.
 */
public final class AudioTrackErrorLogger implements JavaAudioDeviceModule.AudioTrackErrorCallback {
    @Override // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
    public final void onWebRtcAudioTrackError(String message) {
        // Logs only when ERROR ranks at or above the configured level and a log tree exists, so
        // the message is otherwise never built.
        if (LoggingLevel.ERROR.compareTo(SdkLog.level) >= 0 && LogTrees.treeCount() > 0) {
            LogTrees.error(null, TextUtil.concat("onWebRtcAudioTrackError: ", message));
        }
    }

    @Override // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
    public final void onWebRtcAudioTrackInitError(String message) {
        if (LoggingLevel.ERROR.compareTo(SdkLog.level) >= 0 && LogTrees.treeCount() > 0) {
            LogTrees.error(null, TextUtil.concat("onWebRtcAudioTrackInitError: ", message));
        }
    }

    @Override // livekit.org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback
    public final void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode audioTrackStartErrorCode, String message) {
        if (LoggingLevel.ERROR.compareTo(SdkLog.level) >= 0 && LogTrees.treeCount() > 0) {
            LogTrees.error(null, "onWebRtcAudioTrackStartError: " + audioTrackStartErrorCode + ". " + message);
        }
    }
}
