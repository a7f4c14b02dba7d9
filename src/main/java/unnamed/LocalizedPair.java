/*
 * An immutable pair of two strings, plus a shared PairFactory instance.
 */
package unnamed;

public final class LocalizedPair {
    public static final PairFactory DEFAULT_INSTANCE = new PairFactory((byte) 8);
    public final String key;
    public final String value;

    public LocalizedPair(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
