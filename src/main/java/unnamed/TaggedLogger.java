/*
 * Each log method forwards to LogSink.write with the stored level and both flags. Any of the three
 * argument slots that the method does not take is filled with null.
 */
package unnamed;

/**
 * Binds a log level and two flags to a sink, so callers only pass the message and its arguments.
 */
public final class TaggedLogger {
    public final LogSink logger;
    public final byte level;
    public final boolean threadInfo;
    public final boolean timestamped;

    public TaggedLogger(LogSink logger, int level, boolean threadInfo, boolean timestamped) {
        this.logger = logger;
        // The level is narrowed to a byte, so values outside -128..127 wrap. For example, 300
        // becomes 44.
        this.level = (byte) level;
        this.threadInfo = threadInfo;
        this.timestamped = timestamped;
    }

    public final void log(String str) {
        logger.write(level, threadInfo, timestamped, str, null, null, null);
    }

    public final void logWithObject(Object obj, String str) {
        // Here the object comes before the message, unlike in the other variants.
        logger.write(level, threadInfo, timestamped, str, obj, null, null);
    }

    public final void logWithTwoArgs(String str, Object obj, Object obj2) {
        logger.write(level, threadInfo, timestamped, str, obj, obj2, null);
    }

    public final void logWithThreeArgs(String str, Object obj, Object obj2, Object obj3) {
        logger.write(level, threadInfo, timestamped, str, obj, obj2, obj3);
    }
}
