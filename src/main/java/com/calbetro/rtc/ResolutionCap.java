/*
 * Computes a new scale factor from width, height and the current scale, or null when nothing
 * should change.
 */
package com.calbetro.rtc;

public final class ResolutionCap {
   public static final ResolutionCap INSTANCE = new ResolutionCap();

   private ResolutionCap() {
   }

   public final Double scaleFor(int w, double current, int h, boolean encoderRejected) {
      Double scale;
      if (w > 0 && h > 0 && !(current <= (double)0)) {
         double target = Math.max(1.0, (double)w * current / (double)h);
         // && binds tighter than ||, so encoderRejected blocks only the narrow case; e.g. w=1280,
         // h=720, current 1 gives 1.78.
         boolean shouldApply = (double)w > 1.05 * (double)h || (double)w < 0.9 * (double)h && current > (double)1 && !encoderRejected;
         if (!shouldApply) {
            return null;
         }

         if (!(Math.abs(target - current) < 0.02)) {
            scale = target;
            return scale;
         }

         return null;
      } else {
         scale = null;
         return scale;
      }
   }
}
