/*
 * Event holding one boolean; delivering it reports an audio state change with that boolean to the
 * given MediaChannelListener.
 */
package unnamed;

public final class BooleanValueSender implements MediaChannelEvent {
    public final boolean enabled;

    public BooleanValueSender(int unused, boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void deliverTo(MediaChannelListener listener) {
        listener.onAudioStateChanged(this.enabled);
    }
}
