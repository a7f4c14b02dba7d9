/*
 * Wraps the provider in a b72 (tag 16) inside a kp3, passes itself to that kp3's a and keeps it; b
 * ignores its flag.
 */
package unnamed;

public final class MultiRoleHandler extends mp3 {
  public final kp3 delegate;

  public MultiRoleHandler(ku3 uiStateProvider) {
    kp3 router = new kp3(new b72(uiStateProvider, (byte) 16));
    router.a(this);
    this.delegate = router;
  }

  @Override
  public final void b(boolean enabled) {}
}
