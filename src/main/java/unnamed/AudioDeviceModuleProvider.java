/*
 * Builds a WebRTC JavaAudioDeviceModule on every get() call from values taken out of injected
 * providers: a context, audio attributes, an optional builder customizer and four listener
 * objects. Fixed error and state callbacks, the supplied samples and buffer callbacks, and the
 * voice-communication microphone source are set on the builder. The customizer then has the last
 * word before the module is created. The finished module goes to the CleanupRegistry from the
 * error-listener provider before it is returned.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaRecorder;
import android.os.Build;

import java.util.Objects;

import livekit.org.webrtc.audio.JavaAudioDeviceModule;

public final class AudioDeviceModuleProvider implements ValueProvider {
    public final InstanceProvider attributesProvider;
    public final ValueProvider audioErrorListenerProvider;
    public final ValueProvider audioStateListenerProvider;
    public final ComponentProvider configurerProvider;
    public final InstanceProvider contextProvider;
    public final ValueProvider bufferListenerProvider;
    public final ValueProvider samplesListenerProvider;

    /**
     * Only stores the providers, so every value is fetched when get() runs.
     */
    public AudioDeviceModuleProvider(
            AudioModuleConfig moduleConfig,
            ComponentProvider configurerProvider,
            InstanceProvider attributesProvider,
            InstanceProvider contextProvider,
            ValueProvider audioErrorListenerProvider,
            ValueProvider audioStateListenerProvider,
            ValueProvider samplesListenerProvider,
            ValueProvider bufferListenerProvider
    ) {
        this.configurerProvider = configurerProvider;
        this.attributesProvider = attributesProvider;
        this.contextProvider = contextProvider;
        this.audioErrorListenerProvider = audioErrorListenerProvider;
        this.audioStateListenerProvider = audioStateListenerProvider;
        this.samplesListenerProvider = samplesListenerProvider;
        this.bufferListenerProvider = bufferListenerProvider;
    }

    @Override
    public final Object get() {
        FrameSource frameSource = (FrameSource) this.configurerProvider.get();
        AudioAttributes audioAttributes = (AudioAttributes) this.attributesProvider.get();
        // The context is read straight from the provider's value field rather than through get().
        Context context = (Context) this.contextProvider.value;

        CleanupRegistry audioErrorListener = (CleanupRegistry) this.audioErrorListenerProvider.get();
        AudioStateObserver audioStateListener = (AudioStateObserver) this.audioStateListenerProvider.get();
        SamplesListener samplesReadyCallback = (SamplesListener) this.samplesListenerProvider.get();
        BufferCallbackAdapter audioBufferCallback = (BufferCallbackAdapter) this.bufferListenerProvider.get();

        // All four listener objects must be non-null. A missing one fails with
        // NullPointerException before any builder work starts.
        Objects.requireNonNull(audioErrorListener);
        Objects.requireNonNull(audioStateListener);
        Objects.requireNonNull(samplesReadyCallback);
        Objects.requireNonNull(audioBufferCallback);

        JavaAudioDeviceModule.AudioRecordErrorCallback recordErrorCallback = new RecordErrorLogger();
        JavaAudioDeviceModule.AudioTrackErrorCallback trackErrorCallback = new TrackErrorLogger();
        JavaAudioDeviceModule.AudioRecordStateCallback recordStateCallback = new RecordStateLogger();
        // Only the track-state callback is tied to an injected object. The other three are new
        // instances built without arguments.
        JavaAudioDeviceModule.AudioTrackStateCallback trackStateCallback = new TrackStateNotifier(audioStateListener);

        // Hardware echo cancellation and noise suppression are used from Android 10 on.
        boolean useHardwareAudioEffects = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        JavaAudioDeviceModule.Builder builder = JavaAudioDeviceModule.builder(context)
                .setUseHardwareAcousticEchoCanceler(useHardwareAudioEffects)
                .setUseHardwareNoiseSuppressor(useHardwareAudioEffects)
                .setAudioRecordErrorCallback(recordErrorCallback)
                .setAudioTrackErrorCallback(trackErrorCallback)
                .setAudioRecordStateCallback(recordStateCallback)
                .setAudioTrackStateCallback(trackStateCallback)
                .setSamplesReadyCallback(samplesReadyCallback)
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                .setAudioAttributes(audioAttributes)
                .setAudioBufferCallback(audioBufferCallback);

        // Allow custom configuration of the builder
        if (frameSource != null) {
            // Runs after every default above, so anything the customizer sets on the builder
            // replaces those defaults. A null customizer leaves them unchanged.
            frameSource.invoke(builder);
        }

        JavaAudioDeviceModule javaAudioDeviceModule = builder.createAudioDeviceModule();
        // The module is wrapped in a ReleaseHandle and registered with the CleanupRegistry right
        // after creation, before it is returned to the caller.
        audioErrorListener.register(new ReleaseHandle(javaAudioDeviceModule, (byte) 1));

        Objects.requireNonNull(javaAudioDeviceModule);
        return javaAudioDeviceModule;
    }
}
