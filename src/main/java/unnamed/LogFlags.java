/*
 * Holds one Boolean tag key, do_not_log_to_logcat.
 */
package unnamed;

public abstract class LogFlags {

    public static final TagKey DO_NOT_LOG_TO_LOGCAT = new TagKey("do_not_log_to_logcat", Boolean.class, false, false);
}
