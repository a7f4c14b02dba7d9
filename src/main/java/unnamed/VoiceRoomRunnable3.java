/*
 * Deferred action on the voice room activity for one seat position, chosen by toggle. 0 calls
 * startPending, 1 calls startPk, and 2 or any other value notifies the seat adapter that the item
 * at that position changed.
 */
package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class VoiceRoomRunnable3 implements Runnable {
    /**
     * Index passed both to the start calls and to the seat adapter.
     */
    public final int position;
    public final Voice_room_Activity activity;
    public final byte toggle;

    public VoiceRoomRunnable3(Voice_room_Activity activity, int position, byte toggle) {
        this.toggle = toggle;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.toggle) {
            case 0: {
                this.activity.startPending(this.position);
                return;
            }
            case 1: {
                this.activity.startPk(this.position);
                return;
            }
            case 2: {
                // Cases 2 and default do the same thing.
                this.activity.seatAdapter.notifyItemChanged(this.position);
                return;
            }
            default: {
                this.activity.seatAdapter.notifyItemChanged(this.position);
                return;
            }
        }
    }
}
