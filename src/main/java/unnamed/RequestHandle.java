/*
 * Interface extending EventSource that declares no members of its own.
 */
package unnamed;

public interface RequestHandle
extends EventSource {
}
