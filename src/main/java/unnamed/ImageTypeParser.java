package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageTypeParser {
    public static int parseSize(ArrayList arrayList, InputStream inputStream, LruArrayPool lruArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        } else {
            if (!inputStream.markSupported()) {
                inputStream = new ResettableInputStream(inputStream, lruArrayPool);
            }
            inputStream.mark(5242880);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                HeaderParser headerParser = (HeaderParser) arrayList.get(i);
                try {
                    int orientation = headerParser.getOrientation(inputStream, lruArrayPool);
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

    public static ImageHeaderParser$ImageType parseType(ArrayList arrayList, InputStream inputStream, LruArrayPool lruArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        } else {
            if (!inputStream.markSupported()) {
                inputStream = new ResettableInputStream(inputStream, lruArrayPool);
            }
            inputStream.mark(5242880);
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                HeaderParser headerParser = (HeaderParser) arrayList.get(i);
                try {
                    ImageHeaderParser$ImageType imageType = headerParser.getImageType(inputStream);
                    if (imageType != ImageHeaderParser$ImageType.UNKNOWN) {
                        return imageType;
                    }
                } finally {
                    inputStream.reset();
                }
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static ImageHeaderParser$ImageType parseBufferType(ArrayList arrayList, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        } else {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                HeaderParser headerParser = (HeaderParser) arrayList.get(i);
                try {
                    ImageHeaderParser$ImageType imageTypeFromBuffer = headerParser.getImageTypeFromBuffer(byteBuffer);
                    if (imageTypeFromBuffer != ImageHeaderParser$ImageType.UNKNOWN) {
                        return imageTypeFromBuffer;
                    }
                } finally {
                    AtomicReference atomicReference = FileBuffers.spareBuffer;
                    ((Buffer) byteBuffer).position(0);
                }
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }
}
