package unnamed;

/** Stands for a logging library's caller-class finder base, which StackTraceHelper extends. */
public class CallerClassFinder {
}
