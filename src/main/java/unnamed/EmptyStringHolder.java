package unnamed;

abstract public class EmptyStringHolder {
    /**
     * A single shared pair: two fa6.STRING entries, each with an empty value.
     */
    static public final vb3 EMPTY_STRING_PAIR = new vb3(fa6.STRING, "", fa6.STRING, "");
}
