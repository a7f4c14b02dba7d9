/*
 * Copies a BufferRegion's buffer reference, offset and length into final fields, after checking
 * that the region is not null; a null region throws.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.nio.ByteBuffer;

public final class BufferSnapshot {
  public final ByteBuffer buffer;
  public final int offset;
  public final int length;

    public BufferSnapshot(BufferRegion byteBuffer) {
        Preconditions.checkNotNull(byteBuffer);
        buffer = byteBuffer.buffer;
        offset = byteBuffer.offset;
        length = byteBuffer.length;
    }

}
