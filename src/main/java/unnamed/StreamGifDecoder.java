/*
 * A Glide decoder for input streams that accepts only GIF data, and only when animation is not
 * disabled in the options. It reads the whole stream into a byte array and hands it, wrapped in a
 * ByteBuffer, to the supplied GIF decoder.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayPool arrayPool;
    public final ResourceDecoder gifDecoder;
    public final ArrayList parsers;

    public StreamGifDecoder(ArrayList parsers, ResourceDecoder gifDecoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // The disable-animation option is checked first, so the header is parsed only when
        // animation is allowed.
        return !((Boolean) options.get(GifOptions.disableAnimation)).booleanValue()
                && ImageTypeParser.parseType(this.parsers, inputStream, this.arrayPool) == ImageType.GIF;
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        byte[] data;
        InputStream inputStream = (InputStream) obj;
        // Reading in 16384-byte chunks: a 40000-byte stream arrives as 16384, 16384 and 7232
        // bytes.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] chunk = new byte[16384];
            while (true) {
                int read = inputStream.read(chunk);
                if (read == -1) {
                    break;
                }
                outputStream.write(chunk, 0, read);
            }
            outputStream.flush();
            data = outputStream.toByteArray();
        } catch (IOException e) {
            // A read error yields null; Glide takes a null result to mean this decoder could not
            // decode the data.
            Log.isLoggable("StreamGifDecoder", Log.WARN);
            data = null;
        }
        if (data == null) {
            return null;
        }
        // Wrapping shares the array without copying, so the whole GIF stays in memory while it is
        // decoded.
        return this.gifDecoder.decode(ByteBuffer.wrap(data), width, height, options);
    }
}
