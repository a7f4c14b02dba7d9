/*
 * Runs a list of Glide ImageHeaderParser instances over image data and returns the first definite
 * answer: an orientation from a stream, or an image type from a stream or a ByteBuffer. Parsers
 * are tried in list order, and each starts from the same marked position. The input is rewound
 * after every attempt, including the one that succeeds and any that throws, so the next parser and
 * the caller both see the data from its start. A null input or an empty parser list returns -1 or
 * ImageType.UNKNOWN.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public abstract class ImageTypeParser {
    public static int parseSize(ArrayList arrayList, InputStream inputStream, ArrayPool lruArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        } else {
            // Rewinding between parsers needs mark and reset, so a stream without them is wrapped
            // in a buffering stream that borrows its byte arrays from the pool.
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, lruArrayPool);
            }
            // Read limit for the mark. By the InputStream contract, a parser that reads past it
            // can make the reset in the finally block throw IOException.
            inputStream.mark(5242880);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser headerParser = (ImageHeaderParser) arrayList.get(i);
                try {
                    int orientation = headerParser.getOrientation(inputStream, lruArrayPool);
                    // -1 means this parser could not tell, so the loop goes on. The finally block
                    // still rewinds the stream before a found value is returned.
                    if (orientation != -1) {
                        return orientation;
                    }
                } finally {
                    inputStream.reset();
                }
            }
        }
        return -1;
    }

    public static ImageType parseType(ArrayList arrayList, InputStream inputStream, ArrayPool lruArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        } else {
            // Same wrapping and marking as parseSize, so both methods treat non-markable streams
            // alike.
            if (!inputStream.markSupported()) {
                inputStream = new RecyclableBufferedInputStream(inputStream, lruArrayPool);
            }
            inputStream.mark(5242880);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser headerParser = (ImageHeaderParser) arrayList.get(i);
                try {
                    ImageType imageType = headerParser.getType(inputStream);
                    // UNKNOWN means this parser did not recognise the data. Any other type ends
                    // the search, after the stream is reset.
                    if (imageType != ImageType.UNKNOWN) {
                        return imageType;
                    }
                } finally {
                    inputStream.reset();
                }
            }
        }
        return ImageType.UNKNOWN;
    }

    public static ImageType parseBufferType(ArrayList arrayList, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        } else {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser headerParser = (ImageHeaderParser) arrayList.get(i);
                try {
                    // After each parser the buffer is set back to absolute position 0, not to
                    // where the caller left it. The cast to Buffer makes the call bind to
                    // Buffer.position(int).
                    ImageType imageTypeFromBuffer = headerParser.getType(byteBuffer);
                    if (imageTypeFromBuffer != ImageType.UNKNOWN) {
                        return imageTypeFromBuffer;
                    }
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
            }
        }
        return ImageType.UNKNOWN;
    }
}
