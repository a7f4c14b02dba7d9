/*
 * Stateless singleton state whose text form is always Idle().
 */
package unnamed;

public final class IdleState extends StateBase {
  public static final IdleState INSTANCE;

  static {
    INSTANCE = new IdleState();
  }

  @Override
  public final String toString() {
    return "Idle()";
  }
}
