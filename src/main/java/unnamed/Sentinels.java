/*
 * Eight distinct marker instances that hold no state and matter only by reference identity.
 * Compared with ==, no new Sentinels instance ever matches any of them.
 */
package unnamed;

public final class Sentinels {
    public static final Sentinels sentinelA = new Sentinels();
    public static final Sentinels sentinelB = new Sentinels();
    public static final Sentinels sentinelC = new Sentinels();
    public static final Sentinels sentinelD = new Sentinels();
    public static final Sentinels sentinelE = new Sentinels();
    public static final Sentinels sentinelF = new Sentinels();
    public static final Sentinels sentinelG = new Sentinels();
    /** kotlinx's CLOSED: stands where a segment lookup finds the list closed. */
    public static final Sentinels NO_SEGMENT = new Sentinels();
}
