/*
 * Holds the Agora RTM client and a login flag. logout sends a client logout only when a client
 * exists and loggedIn is true.
 */
package unnamed;

import io.agora.rtm.RtmClient;

public final class RtmSession {
    public static RtmSession instance;
    public RtmClient client;
    public boolean loggedIn;

    public final void logout() {
        RtmClient client = this.client;
        if (client == null || !loggedIn) return;
        client.logout(new RtmResultCallback(this, (byte) 0));
    }
}
