package unnamed;

/** Stands for camera-core's ForwardingCameraInfo: hands every question to the camera info it wraps. */
public abstract class ForwardingInfoProvider implements InfoProvider {
    public final InfoProvider delegate;

    public ForwardingInfoProvider(InfoProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isCapabilityAvailable() {
        return delegate.isCapabilityAvailable();
    }

    @Override
    public boolean isFeatureEnabled() {
        return delegate.isFeatureEnabled();
    }

    @Override
    public InfoProvider getOwner() {
        return delegate.getOwner();
    }
}
