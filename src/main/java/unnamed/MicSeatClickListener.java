package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

/**
 * The seat grid's click handler, kept in the seat adapter's dataSource: a tapped seat goes to its
 * room (ClickDispatcher2 kind 29 calls onMicSeatClicked on activity). No handler, no action.
 */
public final class MicSeatClickListener {
    public final Voice_room_Activity activity;

    public MicSeatClickListener(Voice_room_Activity activity) {
        this.activity = activity;
    }
}
