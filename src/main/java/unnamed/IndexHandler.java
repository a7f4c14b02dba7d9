/*
 * Abstract callback that receives one int index through handle.
 */
package unnamed;

public abstract class IndexHandler {

  public abstract void handle(int i);
}
