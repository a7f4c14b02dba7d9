/*
 * EventSource under another type name, declaring nothing of its own.
 */
package unnamed;

public interface ValueListener extends EventSource {

}
