/*
 * StateListener that ignores every callback and declines every handle request.
 */
package unnamed;

public final class NoOpListener2 implements StateListener {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStateChanged(ListenerState state) {
    }

    @Override
    public final void onMuteChanged(boolean z) {
    }

    @Override
    public final void onSpeakingChanged(boolean z) {
    }

    @Override
    public final boolean shouldHandle(StateRequestSource source, HandleRequest request) {
        // getClass throws NullPointerException if request is null, before false is returned.
        request.getClass();
        return false;
    }
}
