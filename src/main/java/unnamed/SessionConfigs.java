package unnamed;

// Stands for camera-pipe's shared creation results: FAILED, for a session the device could not create.
public final class SessionConfigs {
    public static final CaptureSessionResult FAILED = new CaptureSessionResult(EmptyMaps.EMPTY, EmptyMaps.EMPTY);

    private SessionConfigs() {
    }
}
