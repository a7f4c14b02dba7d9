/*
 * Interface for any object that reports its size as an int.
 */
package unnamed;

public interface SizedItem {
  int size();
}
