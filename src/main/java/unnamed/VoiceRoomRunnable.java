/*
 * Runs one of two voice room actions for a media listener's activity. Type 0 registers the local
 * user in seatsById and the audience list, sends the join message, broadcasts the vehicle entrance
 * once and broadcasts the host seat state. Any other type broadcasts presence and then the host
 * seat state.
 */
package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class VoiceRoomRunnable implements Runnable {
    public final byte type; public final VoiceRoomMediaListener owner;
    public VoiceRoomRunnable(VoiceRoomMediaListener listener, byte kind) { this.type = kind; this.owner = listener; }
    @Override
    public void run() { switch (type) {
        case 0:
        {   VoiceRoomMediaListener self = owner;
        Voice_room_Activity activity = self.activity;
        // Nothing is sent once the activity is finishing.
        if (activity.isFinishing()) break;
        PrefsHolder me = PrefsHolder.getInstance(activity);
        String myId = me.getUserId();
        // With no local user id the registration is skipped, but the join message and broadcasts
        // still go out.
        if (myId != null && !myId.isEmpty()) {
            activity.seatsById.put(myId, new String[]{me.getUserName(), me.getUserImage()});
            if (!activity.audienceList.contains(myId)) activity.audienceList.add(myId);
            activity.refreshPkView();
        }
        activity.sendJoinMessage();
        // Setting hideEmoji after the entrance broadcast makes later type 0 runs skip it.
        if (!activity.hideEmoji) {
            activity.broadcastVehicleEntrance();
            activity.hideEmoji = true;
        }
        activity.broadcastHostSeatState();}
        break;
        default:
        {   VoiceRoomMediaListener self = owner;
        Voice_room_Activity activity = self.activity;

        activity.broadcastPresence();
        activity.broadcastHostSeatState();}
        break;
    }}
}
