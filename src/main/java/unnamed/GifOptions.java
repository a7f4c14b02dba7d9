package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public abstract class GifOptions
{
    public static final Option disableAnimation;
    public static final Option decodeFormat;

    static
    {
        // Defaults are DecodeFormat.DEFAULT, with animation not disabled. Each option is
        // identified by its string name.
        decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
        disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
    }
}
