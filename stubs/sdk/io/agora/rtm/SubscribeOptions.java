// Stand-in for Agora RTM's SubscribeOptions (io.agora.rtm, not served; see RtmClient).
package io.agora.rtm;

public class SubscribeOptions {
    private boolean withMessage = true;
    private boolean withPresence = true;

    public void setWithMessage(boolean withMessage) { this.withMessage = withMessage; }

    public boolean getWithMessage() { return withMessage; }

    public void setWithPresence(boolean withPresence) { this.withPresence = withPresence; }

    public boolean getWithPresence() { return withPresence; }
}
