/*
 * Pairs a byte buffer with a creation time, both fixed at construction.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferedValue {
    public final Long creationTime;
    public final ByteBuffer data;

    public BufferedValue(ByteBuffer byteBuffer, Long l) {
        this.data = byteBuffer;
        this.creationTime = l;
    }
}
