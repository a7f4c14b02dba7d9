/*
 * Two delivery modes, reliable or lossy, with no fields or behaviour.
 */
package unnamed;

public enum DeliveryMode {
    RELIABLE,
    LOSSY
}
