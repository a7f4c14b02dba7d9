package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

// Stands for camera-core's CameraInternal as DelegatingSession (its RestrictedCameraInternal copy) forwards it: use cases (Message) attached and detached, its control (Cache), camera info (SessionConfigImpl) and extended config (ConfigSource).
public interface CameraSession {
    void addAll(ArrayList useCases);

    void attach(Message useCase);

    Cache getCache();

    SessionConfigImpl getConfig();

    SessionConfigImpl getOwner();

    SessionInfo getSessionInfo();

    ConfigSource getState();

    boolean isActive();

    boolean isClosed();

    boolean isReady();

    void pause(Message useCase);

    ListenableFuture release();

    void removeAll(ArrayList useCases);

    void resume(Message useCase);

    void send(Message useCase);

    void setClosed(boolean closed);

    void setEnabled(boolean enabled);

    void setState(ConfigSource config);
}
