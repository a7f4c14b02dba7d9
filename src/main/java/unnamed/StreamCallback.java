/*
 * Combines StreamListener and EventSource into one type, adding no members.
 */
package unnamed;

public interface StreamCallback extends StreamListener, EventSource {

}
