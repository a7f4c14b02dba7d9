/*
 * Abstract ScopedBase that keeps the fixed ScopeHandler given at construction.
 */
package unnamed;

public abstract class ScopedHolder extends ScopedBase {
    public final ScopeHandler handler;

    public ScopedHolder(ScopeHandler handler) {
        this.handler = handler;
    }
}
