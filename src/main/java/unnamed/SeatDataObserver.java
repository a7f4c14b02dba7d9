package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * Watches the voice room's seat adapter (kind 5): whenever the seats change, the mic button is
 * shown or hidden to match whether the user now sits on one.
 */
public final class SeatDataObserver extends RecyclerView.AdapterDataObserver {
    public final Voice_room_Activity activity;
    public final byte kind;

    public SeatDataObserver(Voice_room_Activity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged() {
        activity.updateMicButtonVisibility();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        activity.updateMicButtonVisibility();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        activity.updateMicButtonVisibility();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        activity.updateMicButtonVisibility();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        activity.updateMicButtonVisibility();
    }
}
