/*
 * Immutable pair of an opened camera device wrapper and its camera state, given value semantics:
 * equality, hashing and the text form all use both fields, and either field may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AwaitOpenCameraResult {
  public final CameraDeviceWrapper cameraDeviceWrapper;
  public final AndroidCameraState androidCameraState;

  public AwaitOpenCameraResult(CameraDeviceWrapper cameraDeviceWrapper, AndroidCameraState androidCameraState) {
    this.cameraDeviceWrapper = cameraDeviceWrapper;
    this.androidCameraState = androidCameraState;
  }

  /**
   * Two results are equal when both fields match through Intrinsics.areEqual.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof AwaitOpenCameraResult)) {
      return false;
    }
    AwaitOpenCameraResult result = (AwaitOpenCameraResult) other;
    if (!Intrinsics.areEqual(cameraDeviceWrapper, result.cameraDeviceWrapper)) {
      return false;
    }
    if (!Intrinsics.areEqual(androidCameraState, result.androidCameraState)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Null fields hash as 0. The first hash is scaled by 31 before the second is added, so
    // swapping which field holds a value changes the result; for example, hashes 5 and 7 give
    // 5*31+7 = 162.
    int result = (cameraDeviceWrapper == null ? 0 : cameraDeviceWrapper.hashCode()) * 31;
    return result + (androidCameraState != null ? androidCameraState.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "AwaitOpenCameraResult(cameraDeviceWrapper=" + cameraDeviceWrapper
        + ", androidCameraState=" + androidCameraState + ")";
  }
}
