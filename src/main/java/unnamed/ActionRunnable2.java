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
            default:
        }
    }
}
