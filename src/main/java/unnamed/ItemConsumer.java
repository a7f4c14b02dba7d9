/*
 * Callback that receives a PointerCounted object together with an int value.
 */
package unnamed;

public interface ItemConsumer {
    void accept(PointerCounted pointerCounted, int i);
}
