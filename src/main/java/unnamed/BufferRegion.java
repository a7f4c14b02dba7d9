package unnamed;

import java.nio.ByteBuffer;

/** Stands for play-services' internal image buffer region: a shared buffer with the offset and length to read. */
public class BufferRegion {
    public ByteBuffer buffer;
    public int offset;
    public int length;
}
