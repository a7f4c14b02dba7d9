/*
 * Callback interface with a single method that receives each ListenerEvent.
 */
package unnamed;

public interface EventListener3 {


    public void onEvent(ListenerEvent data);
}
