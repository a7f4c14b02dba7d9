/*
 * Every failure path goes through a static helper. The helpers differ only in the exception class
 * they throw and in how its message is built from the arguments.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import java.util.NoSuchElementException;

/**
 * Shared throw helpers of the iterators, the UTF-8 codec, the camera config builders and the JSON
 * adapters: every method throws; the return that follows each call is never reached.
 */
public final class ConfigErrorLogger {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ConfigErrorLogger() {}

    /**
     * These four helpers and the no-argument reportError all throw the same message-less
     * NoSuchElementException.
     */
    public static void noSuchElement() { throw new NoSuchElementException(); }
    public static void throwNoSuchElement() { throw new NoSuchElementException(); }
    public static void logNoSuchElement() { throw new NoSuchElementException(); }
    public static void reportError() { throw new NoSuchElementException(); }
    public static void reportEmpty() { throw new NoSuchElementException("List is empty."); }

    /**
     * Unlike the no-argument overload, this overload throws IllegalArgumentException carrying the
     * given message.
     */
    public static void reportError(String message) { throw new IllegalArgumentException(message); }
    public static void logError(String message) { throw new UnsupportedOperationException(message); }
    public static void invalidWireType() { throw new IllegalArgumentException("Protocol message tag had invalid wire type."); }

    public static void report(String first, Object target, String second, Object value) { fail(first, target, second, value); }
    public static void fail(String first, Object target, String second, Object value) {
        // The parts are joined with no separators, so fail("bad ", 3, " for ", "x") gives "bad 3
        // for x".
        throw new IllegalArgumentException(first + target + second + value);
    }

    public static void reportBounds(String format, Object[] args) {
        // The message is formatted from its parts, so a format of "%d of %d" with arguments 5 and
        // 4 gives "5 of 4".
        throw new ArrayIndexOutOfBoundsException(String.format(format, args));
    }
    /**
     * The int index widens to long, so int and long callers get identical messages, such as
     * "Failed writing x at index 7".
     */
    public static void reportWriteFailure(char c, int index) { reportOverflow(c, index); }
    public static void reportUnsafeWriteFailure(char c, long index) { reportOverflow(c, index); }
    public static void reportOverflow(char c, long index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + index);
    }

    /**
     * The path is appended straight after the message, and the cause is kept.
     */
    public static void warn(String message, String path, Exception cause) { throw new JsonSyntaxException(message + path, cause); }

    /** Rethrows a checked cause unchecked. */
    public static void handle(Exception e) { throwWrapped(e); }
    /**
     * A RuntimeException is rethrown with its own type. A checked exception is wrapped in an
     * IllegalStateException with the original as its cause.
     */
    public static void throwWrapped(Exception e) {
        if (e instanceof RuntimeException) throw (RuntimeException) e;
        throw new IllegalStateException(e);
    }
}
