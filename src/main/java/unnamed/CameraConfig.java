/*
 * Groups the settings for a camera setup: the context, executor provider and interop config come
 * from the caller, while a metadata config, a backend config and a flags object are created anew
 * by the constructor. equals, hashCode and toString treat the object as a value made of these six
 * fields.
 */
package unnamed;

import android.content.Context;

public final class CameraConfig {
   public final Context appContext;
   public final ExecutorProvider threadConfig;
   public final MetadataConfig cameraMetadataConfig;
   public final BackendConfig cameraBackendConfig;
   public final InteropConfig cameraInteropConfig;
   public final ConfigFlags flags;

   /**
    * The metadata and backend configs are built from fixed byte arguments that callers have no way
    * to change.
    */
   public CameraConfig(Context context, ExecutorProvider executorProvider, InteropConfig interopConfig) {
      MetadataConfig metadataConfig = new MetadataConfig((byte)12);
      BackendConfig backendConfig = new BackendConfig((byte)8);
      ConfigFlags configFlags = new ConfigFlags();
      this.appContext = context;
      this.threadConfig = executorProvider;
      this.cameraMetadataConfig = metadataConfig;
      this.cameraBackendConfig = backendConfig;
      this.cameraInteropConfig = interopConfig;
      this.flags = configFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof CameraConfig) {
         CameraConfig config = (CameraConfig)other;
         if(this.appContext.equals(config.appContext) && this.threadConfig.equals(config.threadConfig)) {
            // Metadata and backend configs are compared by identity; the interop config and flags
            // are compared with equals.
            return this.cameraMetadataConfig != config.cameraMetadataConfig?false:(this.cameraBackendConfig != config.cameraBackendConfig?false:(this.cameraInteropConfig.equals(config.cameraInteropConfig) && this.flags.equals(config.flags)));
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Each step adds the next field's hash to the running total and multiplies by 31, in field
      // order.
      int contextHash = this.appContext.hashCode() * 31;
      int threadHash = (this.threadConfig.hashCode() + contextHash) * 31;
      int metadataHash = (this.cameraMetadataConfig.hashCode() + threadHash) * 31;
      int backendHash = (this.cameraBackendConfig.hashCode() + metadataHash) * 31;
      // 961 = 31 * 31: the null image sources contribute nothing.
      return ClassMapper.hashWithBoolean((this.cameraInteropConfig.hashCode() + backendHash) * 961, 31, false);
   }

   @Override
   public final String toString() {
      // imageSources and platformApiCompat have no fields here, so they always print as null.
      return "Config(appContext=" + this.appContext + ", threadConfig=" + this.threadConfig + ", cameraMetadataConfig=" + this.cameraMetadataConfig + ", cameraBackendConfig=" + this.cameraBackendConfig + ", cameraInteropConfig=" + this.cameraInteropConfig + ", imageSources=null, flags=" + this.flags + ", platformApiCompat=null)";
   }
}
