package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;

/**
 * The music volume sheet's bar: the volume (0 to 100) is kept on the screen, shown as a
 * percentage and applied to the mix at once, for the room and for this device alike.
 */
public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final LiveStreaming activity;
    public final TextView percentView;
    public final byte kind;

    public VolumeChangeListener(LiveStreaming activity, TextView percentView, byte kind) {
        this.activity = activity;
        this.percentView = percentView;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LiveStreaming a = activity;
        a.musicVolume = progress;
        if (percentView != null) percentView.setText(progress + "%");
        if (a.room != null && a.room.engine != null) a.room.engine.setMixingVolume(progress, progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
