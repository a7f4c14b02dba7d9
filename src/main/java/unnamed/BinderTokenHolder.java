/*
 * Passes the token, message and peer byte straight to BinderBase unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderTokenHolder extends BinderBase {

  public BinderTokenHolder(IBinder token, String msg, byte peer) {
    super(token, msg, peer);
  }
}
