/*
 * Holds audio-focus state for one AudioManager and listener: the focus request, focus mode and
 * state, stream and usage types, and flags for pausing on focus loss. The constructor only sets
 * the starting values.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class AudioFocusHelper {
    public boolean pausedForFocusLoss;
    public int pauseLevel;
    public AudioFocusRequest focusRequest;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public int focusMode;
    public int focusState;
    public int streamType;
    public final AudioManager audioManager;
    public final Context context;
    public int focusGainType;
    public boolean wasPlaying;
    public byte usageType;

    public AudioFocusHelper(Context context, StableIdPolicy stableIdPolicy, AudioManager audioManager, AudioManager.OnAudioFocusChangeListener listener) {
        // getClass() throws NullPointerException for a null context or listener, so construction
        // fails early.
        context.getClass();
        listener.getClass();
        this.context = context;
        this.audioManager = audioManager;
        this.focusChangeListener = listener;
        this.streamType = 3;
        this.usageType = 2;
        this.pauseLevel = 2;
        this.focusMode = 1;
    }
}
