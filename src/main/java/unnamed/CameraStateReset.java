package unnamed;

/** Stands for camera-pipe's status that the cameras' access priorities changed, which resets what a controller knows. */
public final class CameraStateReset extends CameraState {
    public static final CameraStateReset INSTANCE = new CameraStateReset();

    private CameraStateReset() {
    }

    @Override
    public String toString() {
        return "CameraPrioritiesChanged";
    }
}
