package unnamed;

/** Stands for camera-pipe's pair of a camera's entries (camera-pipe is not served); either may be absent. */
public final class CameraEntryPair {
    public final CameraEntry first;
    public final CameraEntry second;

    public CameraEntryPair(CameraEntry first, CameraEntry second) {
        this.first = first;
        this.second = second;
    }
}
