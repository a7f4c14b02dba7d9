/*
 * Decodes an ImageDecoder source into a bitmap resource by handing the source, the requested width
 * and height and the options to a Glide bitmap decoder that each instance creates for itself.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;

import java.io.IOException;

// Stands for glide's ImageDecoder source decoders, told apart by kind: 0 decodes a bitmap (BitmapImageDecoderResourceDecoder).
public final class ImageSourceDecoder {
    public final byte kind;
    public final BitmapImageDecoderResourceDecoder bitmapDecoder = new BitmapImageDecoderResourceDecoder();

    public ImageSourceDecoder(byte kind) {
        this.kind = kind;
    }

    public Resource decode(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        // An IOException from the Glide decoder passes straight to the caller.
        return bitmapDecoder.decode(source, width, height, options);
    }
}
