/*
 * Holds, for LoadingImageView and SignInButton, an array of attribute ids and named index
 * constants that point to positions 0 to 2 in that array.
 */
package unnamed;

public abstract class StyleableResources {
    public static int LoadingImageView_circleCrop;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 2;
    public static int SignInButton_buttonSize;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
    public static int[] LoadingImageView = {2130968798, 2130969264, 2130969265};
    public static int[] SignInButton = {2130968735, 2130968885, 2130969759};
}
