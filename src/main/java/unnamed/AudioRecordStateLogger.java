/*
 * Logs WebRTC audio-record start and stop events at verbose level. Each callback reads the current
 * level from LKLog and writes through Timber only when VERBOSE does not rank below that level in
 * enum order and at least one Timber tree is planted.
 */
package unnamed;

import io.livekit.android.util.LKLog;
import io.livekit.android.util.LoggingLevel;
import livekit.org.webrtc.audio.JavaAudioDeviceModule;
import timber.log.Timber;

public final class AudioRecordStateLogger implements JavaAudioDeviceModule.AudioRecordStateCallback {
    @Override
    public final void onWebRtcAudioRecordStart() {
        LoggingLevel level = LKLog.Companion.getLoggingLevel();
        // With no trees planted, the log call is skipped.
        if (LoggingLevel.VERBOSE.compareTo(level) >= 0 && Timber.treeCount() > 0) {
            Timber.v((Throwable) null, "Audio recording starts");
        }
    }

    @Override
    public final void onWebRtcAudioRecordStop() {
        LoggingLevel level = LKLog.Companion.getLoggingLevel();
        if (LoggingLevel.VERBOSE.compareTo(level) >= 0 && Timber.treeCount() > 0) {
            Timber.v((Throwable) null, "Audio recording stops");
        }
    }
}
