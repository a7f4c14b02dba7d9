// Stand-in for Agora RTM's UserState (io.agora.rtm, not served; see RtmClient): a user present in a channel.
package io.agora.rtm;

import java.util.HashMap;

public class UserState {
    private final String userId;

    UserState(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }

    public HashMap<String, String> getStates() { return new HashMap<>(); }
}
