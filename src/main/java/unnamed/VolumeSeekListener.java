/*
 * Stores the slider's value as the room's music volume, shows it as a percent and applies it to
 * the engine's mixing volume.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Kind 1: the voice room's music volume slider: the percent is kept, shown and applied to the playing music. */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Voice_room_Activity activity;
    public final TextView label;
    public final byte kind;

    public VolumeSeekListener(Voice_room_Activity activity, TextView label, byte kind) {
        this.activity = activity;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so a programmatic setProgress also stores and applies the
        // volume.
        activity.musicVolume = progress;
        if (label != null) label.setText(progress + "%");
        // The same value goes to both mixing-volume arguments; without an engine, the value is
        // only stored and shown.
        if (activity.agoraEngine != null) activity.agoraEngine.channel.setMixingVolume(progress, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
