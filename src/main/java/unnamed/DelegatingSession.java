/*
 * Wraps another CameraSession and forwards calls to it, except getCache, getConfig and getOwner.
 * getCache returns a RestrictedControl built around the delegate's cache, and getConfig and
 * getOwner both return the SessionConfigImpl passed in. The constructor resolves that config's
 * settings and then builds the cache wrapper once. If the delegate later returns a different cache
 * object, getCache here does not see it.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

public final class DelegatingSession implements CameraSession {
    public final CameraSession delegate;
    public final RestrictedControl holder;
    public final SessionConfigImpl config;

    public DelegatingSession(CameraSession session, SessionConfigImpl sessionConfigImpl) {
        this.delegate = session;
        this.config = sessionConfigImpl;
        ConfigSource state = sessionConfigImpl.settings;
        Cache cache = session.getCache();
        // Resolves the passed config's settings at construction. getState still reports the
        // delegate's own state, not these settings.
        state.resolve();
        // Callers of getCache receive this wrapper rather than the delegate's cache itself.
        this.holder = new RestrictedControl(cache);
    }

    @Override // unnamed.CameraSession
    public final void addAll(ArrayList arrayList) {
        this.delegate.addAll(arrayList);
    }

    @Override // unnamed.CameraSession
    public final void attach(Message message) {
        this.delegate.attach(message);
    }

    @Override // unnamed.CameraSession
    public final Cache getCache() {
        return this.holder;
    }

    @Override // unnamed.CameraSession
    public final SessionConfigImpl getConfig() {
        return this.config;
    }

    @Override // unnamed.CameraSession
    public final SessionConfigImpl getOwner() {
        return this.config;
    }

    @Override // unnamed.CameraSession
    public final SessionInfo getSessionInfo() {
        return this.delegate.getSessionInfo();
    }

    @Override // unnamed.CameraSession
    public final ConfigSource getState() {
        return this.delegate.getState();
    }

    @Override // unnamed.CameraSession
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override // unnamed.CameraSession
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override // unnamed.CameraSession
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override // unnamed.CameraSession
    public final void pause(Message message) {
        this.delegate.pause(message);
    }

    @Override // unnamed.CameraSession
    public final ListenableFuture release() {
        // Returns the delegate's future unchanged, because the wrapper adds no release work of its
        // own.
        return this.delegate.release();
    }

    @Override // unnamed.CameraSession
    public final void removeAll(ArrayList arrayList) {
        this.delegate.removeAll(arrayList);
    }

    @Override // unnamed.CameraSession
    public final void resume(Message message) {
        this.delegate.resume(message);
    }

    @Override // unnamed.CameraSession
    public final void send(Message message) {
        this.delegate.send(message);
    }

    @Override // unnamed.CameraSession
    public final void setClosed(boolean z) {
        // The closed and enabled flags live only in the delegate, and this wrapper keeps no copy
        // of them.
        this.delegate.setClosed(z);
    }

    @Override // unnamed.CameraSession
    public final void setEnabled(boolean z) {
        this.delegate.setEnabled(z);
    }

    @Override // unnamed.CameraSession
    public final void setState(ConfigSource configSource) {
        this.delegate.setState(configSource);
    }
}
