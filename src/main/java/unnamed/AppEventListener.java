/*
 * Marker interface that adds nothing to DigestCredentials and only gives it another type name.
 */
package unnamed;

public interface AppEventListener extends DigestCredentials {
}
