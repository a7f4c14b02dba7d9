package unnamed;

public final class BooleanValueSender implements RoomEventListener2 {
    public final boolean enabled;

    /**
     * The int argument is ignored; only enabled is kept.
     */
    public BooleanValueSender(int unused, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void deliverTo(RoomEventListener3 listener) {
        listener.onAudioStateChanged(this.enabled);
    }
}
