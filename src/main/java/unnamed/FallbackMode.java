/*
 * Two modes, GENERAL and FALLBACK, with no fields or behaviour of their own.
 */
package unnamed;

public enum FallbackMode {
    GENERAL,
    FALLBACK
}
