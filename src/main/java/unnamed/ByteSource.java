/*
 * Source that copies a range of its bytes into a given array.
 */
package unnamed;

public interface ByteSource {
    byte[] copyRange(int offset, int count, byte[] dst);
}
