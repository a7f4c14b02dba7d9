package unnamed;

/**
 * One class for several small roles; kind picks the branch. As a media channel event: 1 the token
 * will expire, 2 the channel must be joined again, 3 a remote video stopped, 4 the connection was
 * lost. Kind 16 is guava's memoizing supplier's mark that its value is computed: it has no value to get.
 */
public final class ActionDispatcher implements MediaChannelEvent, java.util.function.Supplier {
    public final byte kind;

    public ActionDispatcher(byte kind) {
        this.kind = kind;
    }

    /** The shared throw of the copied collections and closers for an argument they don't take. */
    public static void throwFormatted(String message, float value) {
        throw new IllegalArgumentException(message + value);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /** The view model factories' throw for a class they can't build: the message, the class and the cause. */
    public static void throwWrapped(String message, Class modelClass, Throwable cause) {
        throw new RuntimeException(message + modelClass, cause);
    }

    @Override
    public void deliverTo(MediaChannelListener listener) {
        switch (kind) {
            case 1:
                listener.onTokenWillExpire();
                return;
            case 2:
                listener.onRejoinRequired();
                return;
            case 3:
                listener.onRefresh();
                return;
            default:
                listener.onConnectionLost();
        }
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
