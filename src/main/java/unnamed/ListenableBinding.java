/*
 * Marker type extending BindingBase with no members of its own.
 */
package unnamed;

public interface ListenableBinding extends BindingBase {}
