package unnamed;

import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioRecordStateLogger implements JavaAudioDeviceModule.AudioRecordStateCallback {
    @Override
    public final void onWebRtcAudioRecordStart() {
        LogLevel level = LogSettings.level;
        if (LogLevel.VERBOSE.compareTo(level) >= 0 && LogTrees.treeCount() > 0) {
            LogTrees.verbose(null, "Audio recording starts");
        }
    }

    @Override
    public final void onWebRtcAudioRecordStop() {
        LogLevel level = LogSettings.level;
        if (LogLevel.VERBOSE.compareTo(level) >= 0 && LogTrees.treeCount() > 0) {
            LogTrees.verbose(null, "Audio recording stops");
        }
    }
}
