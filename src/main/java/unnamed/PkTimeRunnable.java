package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Kind 1: the PK time dialog's three choices (5, 10 and 15 minutes, as its buttons are named).
 * Each run labels them and marks the one in selected[0]; a tap on a choice stores its minutes
 * there and runs again.
 */
public final class PkTimeRunnable implements Runnable, View.OnClickListener {
    public static final int[] MINUTES = {5, 10, 15};
    public final Voice_room_Activity activity;
    public final int[] selected;
    public final TextView[] labels;
    public final View[] buttons;
    public final byte kind;

    public PkTimeRunnable(Voice_room_Activity activity, int[] selected, TextView tv1, TextView tv2, TextView tv3, View btn5, View btn10, View btn15, byte kind) {
        this.activity = activity;
        this.selected = selected;
        this.labels = new TextView[] {tv1, tv2, tv3};
        this.buttons = new View[] {btn5, btn10, btn15};
        this.kind = kind;
    }

    @Override
    public void run() {
        for (int i = 0; i < MINUTES.length; i++) {
            if (labels[i] != null) labels[i].setText(MINUTES[i] + " min");
            if (buttons[i] != null) {
                buttons[i].setSelected(selected[0] == MINUTES[i]);
                buttons[i].setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < MINUTES.length; i++) {
            if (buttons[i] == v) selected[0] = MINUTES[i];
        }
        run();
    }
}
