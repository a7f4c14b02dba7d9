package unnamed;

/** Stands for one of camera-pipe's camera entries (camera-pipe is not served): the handle a binding is made for. */
public final class CameraEntry {
    public final Object handle;

    public CameraEntry(Object handle) {
        this.handle = handle;
    }
}
