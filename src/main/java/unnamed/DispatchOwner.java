package unnamed;

/** Stands for camera-core's SurfaceRequest.TransformationInfoListener: told each new transformation. */
public interface DispatchOwner {
    void dispatch(TransformationInfo info);
}
