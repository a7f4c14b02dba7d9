/*
 * Acts only when the thumb is let go; dragging sends nothing, so the engine sees one seek per
 * gesture.
 */
package unnamed;

import android.widget.SeekBar;

import com.calbetro.probasilive.activity.LiveStreaming;

/** The music sheet's progress bar: letting go of it moves the mix to that position. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final LiveStreaming activity;
    public final byte kind;

    public SeekBarListener(LiveStreaming activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        LiveStreaming a = activity;
        if (a.currentTrack != null && a.room != null && a.room.engine != null) {
            // The bar's progress goes over unchanged; nothing is sought without a current track, a
            // room and its engine.
            a.room.engine.seekMixing(seekBar.getProgress());
        }
    }
}
