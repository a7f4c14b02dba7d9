package unnamed;

/** The class whose name StackTraceHelper's probe compares with the class that VMStack reports. */
public final class StackClassProbe {
}
