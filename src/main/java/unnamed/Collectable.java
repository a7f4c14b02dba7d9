/*
 * A ValueFlow subtype that declares no members of its own.
 */
package unnamed;

public interface Collectable extends ValueFlow {}
