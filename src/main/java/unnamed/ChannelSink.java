package unnamed;

/** Stands for a library's channel sink as SinkFactory opens it: the channel it writes to and whether it is closed. */
public final class ChannelSink {
    public final Object channel;
    public final CloseState closeState = new CloseState();

    public ChannelSink(Object channel) {
        this.channel = channel;
    }

    public static final class CloseState {
        public volatile boolean closed;

        public boolean isClosed() {
            return closed;
        }
    }
}
