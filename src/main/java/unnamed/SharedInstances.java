/*
 * Holds one shared StackTraceHelper, created when the class initializes.
 */
package unnamed;

public abstract class SharedInstances {
    public static final StackTraceHelper INSTANCE = new StackTraceHelper();
}
