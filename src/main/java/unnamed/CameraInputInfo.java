/*
 * Immutable value describing a camera input: its size, crop rectangle, camera, rotation in degrees
 * and mirroring flag. The constructor checks only inputSize for null. equals and hashCode accept a
 * null camera, but they call methods on inputCropRect directly, so comparing or hashing needs a
 * non-null crop rect.
 */
package unnamed;

import androidx.camera.core.impl.CameraInternal;
import android.graphics.Rect;
import android.util.Size;

public final class CameraInputInfo {
   public final CameraInternal cameraInternal;
   public final Rect inputCropRect;
   public final Size inputSize;
   public final boolean mirroring;
   public final int rotationDegrees;

   public CameraInputInfo(Size inputSize, Rect inputCropRect, CameraInternal cameraInternal, int rotationDegrees, boolean mirroring) {
      if (inputSize == null) {
         // The following throw null makes sure the branch cannot fall through, raising a
         // NullPointerException even if the helper returns.
         DispatchHandler.throwNullPointer("Null inputSize");
         throw null;
      }
      this.inputSize = inputSize;
      this.inputCropRect = inputCropRect;
      this.cameraInternal = cameraInternal;
      this.rotationDegrees = rotationDegrees;
      this.mirroring = mirroring;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof CameraInputInfo) {
            CameraInputInfo other = (CameraInputInfo)obj;
            if (this.inputSize.equals(other.inputSize) && this.inputCropRect.equals(other.inputCropRect)) {
               CameraInternal camera = this.cameraInternal;
               boolean sameCamera;
               // A null camera is equal only to another null camera.
               if (camera == null) {
                  sameCamera = other.cameraInternal == null;
               } else {
                  sameCamera = camera.equals(other.cameraInternal);
               }

               if (sameCamera && this.rotationDegrees == other.rotationDegrees && this.mirroring == other.mirroring) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int inputSizeHash = this.inputSize.hashCode();
      int cropRectHash = this.inputCropRect.hashCode();
      CameraInternal camera = this.cameraInternal;
      int cameraHash;
      if (camera == null) {
         cameraHash = 0;
      } else {
         cameraHash = camera.hashCode();
      }

      // Starts from the inputSize hash XOR 1000003, then for each further field multiplies by
      // 1000003 and XORs in that field's hash. A null camera adds 0, and the boolean adds 1231 or
      // 1237 as Boolean.hashCode does, so equal objects always hash alike.
      return ((((inputSizeHash ^ 1000003) * 1000003 ^ cropRectHash) * 1000003 ^ cameraHash) * 1000003 ^ this.rotationDegrees) * 1000003 ^ (this.mirroring ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      return "CameraInputInfo{inputSize=" + this.inputSize + ", inputCropRect=" + this.inputCropRect + ", cameraInternal=" + this.cameraInternal + ", rotationDegrees=" + this.rotationDegrees + ", mirroring=" + this.mirroring + "}";
   }
}
