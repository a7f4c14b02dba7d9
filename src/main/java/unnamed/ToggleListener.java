package unnamed;

/** Stands for a library's on/off listener that ListenerBroadcaster tells in turn (a state switched on or off). */
public interface ToggleListener {
    void onToggle(boolean on);
}
