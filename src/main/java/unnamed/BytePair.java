/*
 * Narrows two ints to bytes by keeping their low 8 bits, so 200 is stored as -56.
 */
package unnamed;

/** A pair of bytes. */
public final class BytePair {

  public final byte first;

  public final byte second;

    public BytePair(int first, int second) {
        this.first = (byte) first;
        this.second = (byte) second;
    }

}
