/*
 * Holds one ByteArrayWrapper payload in the final field gift.
 */
package unnamed;

public final class Holder {

    public final ByteArrayWrapper gift;

    public Holder(ByteArrayWrapper payload) {
        this.gift = payload;
    }
}
