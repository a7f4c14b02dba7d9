/*
 * Value pair of a CameraConfig4 and a stream-config map. Its equals, hashCode and toString all use
 * both fields, so two results with equal parts are equal.
 */
package unnamed;

import java.util.Map;

public final class CameraGraphCreationResult {
   public final CameraConfig4 config;
   public final Map streamConfigMap;

   public CameraGraphCreationResult(CameraConfig4 config, Map streamConfigMap) {
      this.config = config;
      this.streamConfigMap = streamConfigMap;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof CameraGraphCreationResult) {
            CameraGraphCreationResult that = (CameraGraphCreationResult)other;
            // Both fields must be non-null, since equals and hashCode call methods on them
            // directly.
            if(this.config.equals(that.config) && this.streamConfigMap.equals(that.streamConfigMap)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.config.hashCode() * 31 + this.streamConfigMap.hashCode();
   }

   @Override
   public final String toString() {
      return "CameraGraphCreationResult(config=" + this.config + ", streamConfigMap=" + this.streamConfigMap + ")";
   }
}
