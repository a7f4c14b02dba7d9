package unnamed;

/** A posted action; kind tells them apart and a, b, c are what it acts on. */
public final class ActionRunnable2 implements Runnable {
    public final Object a, b, c;
    public final byte kind;

    public ActionRunnable2(Object a, Object b, Object c, byte kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                // Speaker levels of the voice room's engine (VoiceRoomEventHandler): listener, the
                // uids speaking, volumes by uid.
                ((RoomEventListener3) a).onCountsUpdated((java.util.HashMap) c);
                ((RoomEventListener3) a).onSpeakersChanged((java.util.HashSet) b);
                return;
            case 5:
                // A call push: listener, event type, call id.
                ((CallEventListener) a).onCallEvent((String) b, (String) c);
                return;
            case 9:
                // The car game's splash gives way to the game (CarGameBottomSheetDialogFragment).
                ((com.calbetro.probasilive.games.car.CarGameBottomSheetDialogFragment) a)
                        .runSplashTransition((android.widget.LinearLayout) b, (android.widget.LinearLayout) c);
                return;
            case 25: {
                // The live room's stats overlay (a long press on the timer shows it): the engine's
                // report, redrawn each second while it stays shown; c holds this runnable.
                com.calbetro.probasilive.activity.LiveStreaming s = (com.calbetro.probasilive.activity.LiveStreaming) a;
                android.widget.TextView stats = (android.widget.TextView) b;
                Runnable self = ((Runnable[]) c)[0];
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
