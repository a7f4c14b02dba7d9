package livekit.org.webrtc.audio;

import android.content.Context;
import android.media.AudioAttributes;

import java.nio.ByteBuffer;

/**
 * Stand-in for webrtc 137's audio device module (io.github.webrtc-sdk:android-prefixed), which
 * LiveKit 2.20.3 is compiled against: its AudioBufferCallback, Builder.setAudioBufferCallback,
 * prewarmRecording and requestStopRecording are not in 125.6422.05, the newest version that a
 * registry serves. The real module drives the device through native code, which can't load here;
 * this one holds the settings and callbacks that the app (AppEngine, MicCapture) and LiveKit give
 * it, and reports recording start and stop to the record state callback. It hears and plays nothing.
 * The nested types keep the 125 forms that the served webrtc classes use. stubs/sdk is compiled after
 * the AAR classes are unpacked into the same folder, so these classes take the place of 125's.
 */
public class JavaAudioDeviceModule implements AudioDeviceModule {

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    private final Builder settings;
    private boolean recording, released;

    private JavaAudioDeviceModule(Builder settings) {
        this.settings = settings;
    }

    @Override
    public long getNativeAudioDeviceModulePointer() {
        return 0; // no native module
    }

    /** Starts recording before a track asks for it. */
    public synchronized void prewarmRecording() {
        if (recording || released) return;
        recording = true;
        if (settings.audioRecordStateCallback != null) settings.audioRecordStateCallback.onWebRtcAudioRecordStart();
    }

    public synchronized void requestStopRecording() {
        if (!recording) return;
        recording = false;
        if (settings.audioRecordStateCallback != null) settings.audioRecordStateCallback.onWebRtcAudioRecordStop();
    }

    @Override
    public synchronized void release() {
        requestStopRecording();
        released = true;
    }

    @Override
    public void setSpeakerMute(boolean mute) {} // nothing plays

    @Override
    public void setMicrophoneMute(boolean mute) {} // nothing records

    public static class Builder {
        private final Context context;
        private int inputSampleRate = 48000, outputSampleRate = 48000;
        private int audioSource = 7; // MediaRecorder.AudioSource.VOICE_COMMUNICATION
        private boolean useHardwareAcousticEchoCanceler, useHardwareNoiseSuppressor, useStereoInput, useStereoOutput;
        private AudioAttributes audioAttributes;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackStateCallback audioTrackStateCallback;
        private AudioRecordStateCallback audioRecordStateCallback;
        private SamplesReadyCallback samplesReadyCallback;
        private PlaybackSamplesReadyCallback playbackSamplesReadyCallback;
        private AudioBufferCallback audioBufferCallback;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setInputSampleRate(int rate) { inputSampleRate = rate; return this; }
        public Builder setOutputSampleRate(int rate) { outputSampleRate = rate; return this; }
        public Builder setAudioSource(int source) { audioSource = source; return this; }
        public Builder setUseHardwareAcousticEchoCanceler(boolean use) { useHardwareAcousticEchoCanceler = use; return this; }
        public Builder setUseHardwareNoiseSuppressor(boolean use) { useHardwareNoiseSuppressor = use; return this; }
        public Builder setUseStereoInput(boolean use) { useStereoInput = use; return this; }
        public Builder setUseStereoOutput(boolean use) { useStereoOutput = use; return this; }
        public Builder setAudioAttributes(AudioAttributes attributes) { audioAttributes = attributes; return this; }
        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback c) { audioTrackErrorCallback = c; return this; }
        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback c) { audioRecordErrorCallback = c; return this; }
        public Builder setAudioTrackStateCallback(AudioTrackStateCallback c) { audioTrackStateCallback = c; return this; }
        public Builder setAudioRecordStateCallback(AudioRecordStateCallback c) { audioRecordStateCallback = c; return this; }
        public Builder setSamplesReadyCallback(SamplesReadyCallback c) { samplesReadyCallback = c; return this; }
        public Builder setPlaybackSamplesReadyCallback(PlaybackSamplesReadyCallback c) { playbackSamplesReadyCallback = c; return this; }
        public Builder setAudioBufferCallback(AudioBufferCallback c) { audioBufferCallback = c; return this; }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    /** Captured audio, handed to the samples callbacks. */
    public static class AudioSamples {
        private final int audioFormat, channelCount, sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getAudioFormat() { return audioFormat; }
        public int getChannelCount() { return channelCount; }
        public int getSampleRate() { return sampleRate; }
        public byte[] getData() { return data; }
    }

    /** Lets the app fill or change a recorded buffer; returns the capture time to use (0: keep). */
    public interface AudioBufferCallback {
        long onBuffer(ByteBuffer buffer, int audioFormat, int channelCount, int sampleRate, int bytesRead, long captureTimeNs);
    }

    public interface SamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public interface PlaybackSamplesReadyCallback {
        void onWebRtcAudioTrackSamplesReady(AudioSamples samples);
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();
        void onWebRtcAudioTrackStop();
    }

    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();
        void onWebRtcAudioRecordStop();
    }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String message);
        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode code, String message);
        void onWebRtcAudioTrackError(String message);
    }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String message);
        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode code, String message);
        void onWebRtcAudioRecordError(String message);
    }
}
