/*
 * Implements both listener interfaces with empty bodies, so results, messages and completion are
 * dropped; forKey returns this instance for any key.
 */
package unnamed;

public final class NoOpCallback3 implements ResultListener, TagListener {
    @Override
    public final TagListener forKey(int i, String s) {
        return this;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onMessage(Object key, String value) {
    }

    @Override
    public final void onResult(Object obj) {
    }
}
