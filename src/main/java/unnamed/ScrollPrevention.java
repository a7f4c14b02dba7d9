/*
 * Names three scroll-prevention settings; the order of the constants fixes their ordinals.
 */
package unnamed;

public enum ScrollPrevention {
    ALLOW,
    PREVENT_WHEN_EMPTY,
    PREVENT
}
