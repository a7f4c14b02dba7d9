/*
 * Holder that groups a byte array, a separate length value and a finished flag, all assigned once
 * in the constructor.
 */
package unnamed;

final public class ByteChunk {
    public final boolean finished;
    public final byte[] bytes;
    public final int length;

    public ByteChunk(byte[] bytes, boolean finished, int length) {
        this.length = length;
        this.bytes = bytes;
        this.finished = finished;
    }
}
