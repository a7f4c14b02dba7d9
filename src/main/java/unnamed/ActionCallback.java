/*
 * Declares a callback type that adds no members to BaseCallback.
 */
package unnamed;

public interface ActionCallback extends BaseCallback {
}
