package unnamed;

// Stands for camera-core's AdapterCameraControl: a restricted camera's (DelegatingSession's) control over the camera's own.
public final class RestrictedControl implements Cache {
    public final Cache delegate;

    public RestrictedControl(Cache delegate) {
        this.delegate = delegate;
    }
}
