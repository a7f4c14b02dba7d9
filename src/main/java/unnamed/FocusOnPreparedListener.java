/*
 * Once a MediaPlayer is prepared, asks for transient audio focus on the music stream when an
 * AudioManager is given, then sets the player to loop at full volume on both channels.
 */
package unnamed;

import android.media.AudioManager;
import android.media.MediaPlayer;

public final class FocusOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public final byte mode;
    public final AudioManager audioManager;

    public FocusOnPreparedListener(AudioManager audioManager, byte mode) {
        this.mode = mode;
        this.audioManager = audioManager;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            // A null AudioManager skips only the focus request; looping and volume are still
            // applied.
            case 0:
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    // Stream 3 is AudioManager.STREAM_MUSIC and 2 is AUDIOFOCUS_GAIN_TRANSIENT;
                    // with a null listener, no focus-change callback is registered.
                    audioManager.requestAudioFocus(null, 3, 2);
                }
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            case 1:
                AudioManager audioManager2 = this.audioManager;
                if (audioManager2 != null) {
                    audioManager2.requestAudioFocus(null, 3, 2);
                }
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            case 2:
                AudioManager audioManager3 = this.audioManager;
                if (audioManager3 != null) {
                    audioManager3.requestAudioFocus(null, 3, 2);
                }
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1.0f, 1.0f);
                return;
            default:
                AudioManager audioManager4 = this.audioManager;
                if (audioManager4 != null) {
                    audioManager4.requestAudioFocus(null, 3, 2);
                }
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(1.0f, 1.0f);
                return;
        }
    }
}
