// Stand-in for Agora RTM's SnapshotInfo (io.agora.rtm, not served; see RtmClient): who is in a channel.
package io.agora.rtm;

import java.util.ArrayList;

public class SnapshotInfo {
    private final ArrayList<UserState> userStateList;

    SnapshotInfo(ArrayList<UserState> userStateList) { this.userStateList = userStateList; }

    public ArrayList<UserState> getUserStateList() { return userStateList; }
}
