/*
 * An enum with exactly one constant, VALUE, so any Marker is VALUE or null.
 */
package unnamed;

public enum Marker {
    VALUE;
}
