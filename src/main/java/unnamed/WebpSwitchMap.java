/*
 * Maps ImageHeaderParser.ImageType ordinals to case numbers for switch statements: WEBP 1, WEBP_A
 * 2, ANIMATED_WEBP 3, and every other type 0.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

/** Switch table for the WebP image types. */
public abstract class WebpSwitchMap {
    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        try {
            // Each entry catches NoSuchFieldError, so if a constant is absent from the ImageType
            // on the classpath, only that entry stays 0 and class loading still succeeds.
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
