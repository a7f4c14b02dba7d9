package unnamed;

import android.widget.SeekBar;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/** Kind 1: dragging the voice room music bar moves the playing mix to that millisecond (the bar's max is the track's length). */
public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Voice_room_Activity activity;
    public final byte kind;

    public ProgressSeekListener(Voice_room_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && activity.agoraEngine != null) activity.agoraEngine.channel.seekMixing(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
