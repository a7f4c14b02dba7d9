package unnamed;

import android.util.Log;

/** Stands for Google Analytics for Firebase's internal logger: a message with up to three arguments, to logcat under "FA". */
public class LogSink {
    public final TaggedLogger errorLog = new TaggedLogger(this, 6, false, false);
    public final TaggedLogger warnLog = new TaggedLogger(this, 5, false, false);
    public final TaggedLogger debugLog = new TaggedLogger(this, 3, false, false);

    /** An app id as the log shows it (null stays null). */
    public static Object formatId(String appId) {
        return appId;
    }

    public void write(int level, boolean threadInfo, boolean timestamped, String message, Object arg1, Object arg2, Object arg3) {
        if (!Log.isLoggable("FA", level)) {
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg != null) {
                text.append(", ").append(arg);
            }
        }
        Log.println(level, "FA", text.toString());
    }
}
