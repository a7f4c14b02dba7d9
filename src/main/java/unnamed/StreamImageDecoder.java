/*
 * Glide resource decoder that turns an InputStream into a ByteBuffer and decodes it through
 * Android's ImageDecoder. With checkType off, handles accepts every stream; with it on, a byte
 * pool is required and the header parsers must report a known image type. In decode, the checked
 * path with a pool copies the stream through pooled 16384-byte chunks into one buffer of the exact
 * total size and returns the chunks to the pool. Any other configuration reads the stream with
 * FileBuffers.readToBuffer.
 */
package unnamed;

import android.graphics.ImageDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ResourceDecoder {
    /**
     * Performs the final decode of the ImageDecoder source built in decode.
     */
    public final ImageSourceDecoder bufferPool = new ImageSourceDecoder((byte) 0);

    public final ArrayList parsers;
    public final boolean useHeap;
    public final ArrayPool byteArrayPool;
    public final boolean checkType;

    public StreamImageDecoder(ArrayList parsers, boolean useHeap, ArrayPool byteArrayPool, boolean enforceType) {
        this.parsers = parsers;
        this.useHeap = useHeap;
        this.byteArrayPool = byteArrayPool;
        this.checkType = enforceType;
    }

    @Override
    public final boolean handles(Object inputObject, Options options) throws IOException {
        InputStream inputStream = (InputStream) inputObject;
        // With checking off, a stream is accepted without reading it.
        if (!checkType) {
            return true;
        }
        // Without a pool the header cannot be parsed, so the stream is rejected.
        if (byteArrayPool != null) {
            ImageHeaderParser.ImageType imageType =
                    ImageTypeParser.parseType(parsers, inputStream, byteArrayPool);
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Resource decode(Object inputObject, int outWidth, int outHeight, Options options) throws IOException {
        InputStream inputStream = (InputStream) inputObject;
        ByteBuffer byteBuffer;
        if (checkType && byteArrayPool != null) {
            AtomicReference spareBuffer = FileBuffers.spareBuffer;

            ArrayList arrayList = new ArrayList();
            // chunk taken from the pool but not yet stored in arrayList
            byte[] bytes = null;
            boolean released = false;
            int total = 0;
            try {
                int offset;
                // Each pass fills one chunk, looping on read because one call may return fewer
                // bytes. The loop stops after a chunk that is not full. For example, 40,000 bytes
                // fill chunks of 16384, 16384 and 7232.
                do {
                    byte[] buffer = byteArrayPool.get(16384, byte[].class);
                    bytes = buffer;

                    int read;
                    for (offset = 0; offset < 16384; offset += read) {
                        read = inputStream.read(buffer, offset, 16384 - offset);
                        if (read == -1) {
                            break;
                        }
                    }

                    // A chunk with no bytes, when the stream ends exactly at a chunk boundary,
                    // goes straight back to the pool. An empty stream therefore gives a total of
                    // 0.
                    if (offset != 0) {
                        arrayList.add(buffer);
                        total += offset;
                    } else {
                        byteArrayPool.put(buffer);
                    }
                    // Clearing bytes after the chunk is stored or returned keeps the catch block
                    // from putting the same chunk back a second time.
                    bytes = null;
                } while (offset >= 16384);

                ByteBuffer allocated;
                // useHeap chooses between a heap buffer and a direct buffer.
                if (useHeap) {
                    allocated = ByteBuffer.allocate(total);
                } else {
                    allocated = ByteBuffer.allocateDirect(total);
                }

                int count = arrayList.size();
                for (int i = 0; i < count; i++) {
                    byte[] chunk = (byte[]) arrayList.get(i);
                    // Every chunk except the last is full, so this copies 16384 bytes per chunk
                    // and then the remainder; in the 40,000-byte example the last copy is 7232.
                    int length = Math.min(total, 16384);
                    allocated.put(chunk, 0, length);
                    total -= length;
                    byteArrayPool.put(chunk);
                }
                arrayList.clear();
                // Set once every chunk is back in the pool, so a later failure does not return
                // them again.
                released = true;
                byteBuffer = FileBuffers.rewind(allocated);
            } catch (Throwable e) {
                // On failure, the chunk in hand and every stored chunk go back to the pool before
                // the error is rethrown.
                if (!released) {
                    if (bytes != null) {
                        byteArrayPool.put(bytes);
                    }
                    int count = arrayList.size();
                    for (int i = 0; i < count; i++) {
                        byteArrayPool.put((byte[]) arrayList.get(i));
                    }
                }
                throw e;
            }
        } else {
            // Without type checking or a pool, the whole stream is read by the helper, which is
            // passed useHeap.
            byteBuffer = FileBuffers.readToBuffer(inputStream, useHeap);
        }

        ImageDecoder.Source source = ImageDecoder.createSource(byteBuffer);
        return bufferPool.decode(source, outWidth, outHeight, options);
    }
}
