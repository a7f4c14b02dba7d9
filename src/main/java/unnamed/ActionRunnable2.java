package unnamed;

/** A posted action, by kind: target is what it acts on, first and second what it acts with. */
public final class ActionRunnable2 implements Runnable {
    public final Object target, first, second;
    public final byte kind;

    public ActionRunnable2(Object target, Object first, Object second, byte kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // Speaker levels of the voice room's engine (VoiceRoomEventHandler): listener, the
                // uids speaking, volumes by uid.
                ((MediaChannelListener) target).onCountsUpdated((java.util.HashMap) second);
                ((MediaChannelListener) target).onSpeakersChanged((java.util.HashSet) first);
                return;
            case 5:
                // A call push: listener, event type, call id.
                ((CallEventListener) target).onCallEvent((String) first, (String) second);
                return;
            case 9:
                // The car game's splash gives way to the game (CarGameBottomSheetDialogFragment).
                ((com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment) target)
                        .runSplashTransition((android.widget.LinearLayout) first, (android.widget.LinearLayout) second);
                return;
            case 25: {
                // The live room's stats overlay (a long press on the timer shows it): the engine's
                // report, redrawn each second while it stays shown; second holds this runnable.
                com.calbetro.probasilive.activity.LiveStreaming s = (com.calbetro.probasilive.activity.LiveStreaming) target;
                android.widget.TextView stats = (android.widget.TextView) first;
                Runnable self = ((Runnable[]) second)[0];
                stats.removeCallbacks(self);
                if (s.isClosing() || stats.getVisibility() != android.view.View.VISIBLE) return;
                if (s.room != null && s.room.engine != null) stats.setText(String.valueOf(s.room.engine.getState()));
                stats.postDelayed(self, 1000L);
                return;
            }
            default:
        }
    }
}
