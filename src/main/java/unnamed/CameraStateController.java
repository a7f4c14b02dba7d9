package unnamed;

/** Stands for camera-pipe's camera controller as its status collector sees it: the graph config it works for and the last camera status it took in. */
public class CameraStateController {
    public final CameraConfig4 config;
    public volatile CameraState state;

    public CameraStateController(CameraConfig4 config) {
        this.config = config;
    }

    public void updateState(CameraState state) {
        this.state = state;
    }
}
