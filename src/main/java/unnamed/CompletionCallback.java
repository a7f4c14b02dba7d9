/*
 * Single-method callback handed an EventDispatchState once the awaited work completes.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete(EventDispatchState eventDispatchState);
}
