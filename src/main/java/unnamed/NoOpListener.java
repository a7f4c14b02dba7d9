/*
 * Shared SimpleCallback whose call does nothing, for callers that need a callback but no action.
 */
package unnamed;

public final class NoOpListener implements SimpleCallback {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override // unnamed.SimpleCallback
    public final void call() {
    }
}
