package unnamed;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

// Stands for glide's ByteBufferUtil as the stream decoder calls it: its spare read buffer, and a whole stream read into a heap or direct buffer.
public final class FileBuffers {
    public static final AtomicReference<byte[]> spareBuffer = new AtomicReference<>();

    private FileBuffers() {
    }

    public static ByteBuffer rewind(ByteBuffer buffer) {
        return ByteBufferUtil.rewind(buffer);
    }

    public static ByteBuffer readToBuffer(InputStream stream, boolean heap) throws IOException {
        ByteBuffer read = ByteBufferUtil.fromStream(stream);
        if (heap == read.hasArray()) {
            return read;
        }
        ByteBuffer copy = heap ? ByteBuffer.allocate(read.remaining()) : ByteBuffer.allocateDirect(read.remaining());
        copy.put(read);
        return rewind(copy);
    }
}
