/*
 * Load callback: onFinished must be implemented, while onError does nothing unless it is
 * overridden.
 */
package unnamed;

public interface SvgaLoadListener {
   void onFinished();

   default void onError() {
   }
}
