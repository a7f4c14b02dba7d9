package unnamed;

/** One media channel event, delivered to the channel's listener on the main thread. */
public interface MediaChannelEvent {
    void deliverTo(MediaChannelListener listener);
}
