/*
 * Callback interface with a single clear action.
 */
package unnamed;

public interface Clearable {
   void clear();
}
