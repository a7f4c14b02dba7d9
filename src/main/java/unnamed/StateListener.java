package unnamed;

/** Told it started, of state, mute and speaking changes, and asked whether it handles a request. */
public interface StateListener {
    void onStart();

    void onStateChanged(ListenerState state);

    void onMuteChanged(boolean muted);

    void onSpeakingChanged(boolean speaking);

    boolean shouldHandle(StateRequestSource source, HandleRequest request);
}
