package unnamed;

public abstract class GifOptions
{
    public static final LoadOption disableAnimation;
    public static final LoadOption decodeFormat;

    static
    {
        // Defaults are DecodeFormats.DEFAULT, with animation not disabled. Each option is
        // identified by its string name.
        decodeFormat = LoadOption.create(DecodeFormats.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
        disableAnimation = LoadOption.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    }
}
