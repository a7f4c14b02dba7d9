/*
 * Glide downsampling strategy chosen by a byte code (0 center-inside, 1 center-outside, 2
 * fit-center, 3 none), which works out a scale factor and a rounding mode for decoding a bitmap at
 * a requested size. Center-inside reuses fit-center and caps the result at 1.
 */
package unnamed;

import com.bumptech.glide.load.Option;

public final class DownsampleStrategy {
   public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy((byte) 2);
   public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy((byte) 0);
   public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy((byte) 1);
   public static final DownsampleStrategy NONE = new DownsampleStrategy((byte) 3);
   public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;
   /**
    * Memory-only option whose default is CENTER_OUTSIDE.
    */
   public static final Option OPTION = Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);
   public static final boolean useFloatScale;
   public final byte strategy;

   static {
      useFloatScale = true;
   }

   public DownsampleStrategy(byte strategy) {
      this.strategy = strategy;
   }

   /**
    * Because useFloatScale is fixed to true, every branch here returns 2. The value 1 can only
    * come from the fit-center branch when that flag is false.
    */
   public final int calculateSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      byte strategy = this.strategy;
      int rounding = 2;
      switch (strategy) {
         case 0:
            return this.calculateScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight) != 1.0F ? FIT_CENTER.calculateSampleSize(sourceWidth, sourceHeight, requestedWidth, requestedHeight) : rounding;
         case 1:
            break;
         case 2:
            if (useFloatScale) {
               break;
            }
            rounding = 1;
            break;
         default:
            return 2;
      }
      return rounding;
   }

   public final float calculateScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
      byte strategy = this.strategy;
      float scale = 1.0F;
      switch (strategy) {
         case 0:
            // never upscale
            return Math.min(1.0F, FIT_CENTER.calculateScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
         case 1:
            // Example: for a 1000x500 source and a 200x200 request, the factor is max(0.2, 0.4) =
            // 0.4, so the image covers the whole target.
            return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
         case 2:
            if (useFloatScale) {
               // Example: for a 1000x500 source and a 200x200 request, the factor is min(0.2, 0.4)
               // = 0.2. For a 100x100 source it is 2.0, which center-inside then caps at 1.0.
               scale = Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            } else {
               // power-of-two downscale only
               int max = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
               if (max != 0) {
                  scale = 1.0F / Integer.highestOneBit(max);
               }
            }
            return scale;
         default:
            return 1.0F;
      }
   }
}
