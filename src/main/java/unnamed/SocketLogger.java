package unnamed;

import java.util.logging.Logger;

/** Stands for okio's JVM socket logging: its logger, and the Android socket-close failure that is only logged. */
public final class SocketLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private SocketLogger() {
    }

    /** An AssertionError from a socket's getsockname is Android's close failure. */
    public static boolean isCloseFailure(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
