/*
 * Adapts a two-argument callback to one of two bypass flags on owner.a, picked by the kind fixed
 * at construction. Both arguments are cast and unboxed as Boolean, so a null or non-Boolean
 * argument throws. Only the first argument reaches the setter, and every call returns yq5.a.
 */
package unnamed;

public final class BypassFlagHandler extends uk2 implements mt1 {
  public final byte kind;
  public final lv0 owner;

  public BypassFlagHandler(lv0 owner, byte kind) {
    super(2);
    this.kind = kind;
    this.owner = owner;
  }

  /**
   * Kind 0 sets the bypass flag for capture post, any other kind the one for render pre.
   */
  @Override
  public final Object invoke(Object first, Object second) {
    switch (this.kind) {
      case 0 : {
        boolean isRegisteringBypassFlagForCapturePost = ((Boolean) first).booleanValue();
        boolean secondFlag = ((Boolean) second).booleanValue();
        this.owner.a.setBypassFlagForCapturePost(isRegisteringBypassFlagForCapturePost);
        return yq5.a;
      }
      default : {
        boolean isRegisteringBypassFlagForRenderPre = ((Boolean) first).booleanValue();
        boolean secondFlag = ((Boolean) second).booleanValue();
        this.owner.a.setBypassFlagForRenderPre(isRegisteringBypassFlagForRenderPre);
        return yq5.a;
      }
    }
  }
}
