package unnamed;

import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.GiftTarget;

import java.util.ArrayList;

/**
 * Fills the gift sheet's shared target list for the chosen tab (kind 2): "Take Mic" lists the host
 * and those on a seat (a target with a seat status), "Online" everyone in the room. Take Mic is the
 * starting tab; TargetTabClickListener switches it.
 */
public final class TabUpdater implements Runnable {
    public final Voice_room_Activity activity;
    public final ArrayList visibleTargets;
    public final TextView takeMicTab;
    public final byte kind;
    public boolean takeMic = true;

    public TabUpdater(Voice_room_Activity activity, ArrayList visibleTargets, TextView takeMicTab, byte kind) {
        this.activity = activity;
        this.visibleTargets = visibleTargets;
        this.takeMicTab = takeMicTab;
        this.kind = kind;
    }

    @Override
    public final void run() {
        visibleTargets.clear();
        for (GiftTarget target : activity.giftTargets) {
            boolean seated = target.isHost() || (target.getStatus() != null && !target.getStatus().isEmpty());
            if (!takeMic || seated) visibleTargets.add(target);
        }
        if (takeMicTab != null) takeMicTab.setSelected(takeMic);
        if (activity.guestAdapter != null) activity.guestAdapter.notifyDataSetChanged();
    }
}
