/*
 * Relays RTM events to the voice room activity. Message events pass the publisher id and the
 * message data as text to the activity's handler. Presence events keep the activity's audienceList
 * in step: a snapshot adds each listed user not yet present, a remote join adds the publisher, and
 * a leave or timeout removes the publisher along with its seatsById entry. Every change triggers
 * refreshPkView. Lock, storage and topic events are ignored.
 */
package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;

import io.agora.rtm.LockEvent;
import io.agora.rtm.MessageEvent;
import io.agora.rtm.PresenceEvent;
import io.agora.rtm.RtmConstants;
import io.agora.rtm.RtmEventListener;
import io.agora.rtm.StorageEvent;
import io.agora.rtm.TopicEvent;
import io.agora.rtm.UserState;

import java.util.ArrayList;
import java.util.HashMap;

public final class VoiceRoomRtmListener implements RtmEventListener {
    public final Voice_room_Activity activity;

    public VoiceRoomRtmListener(Voice_room_Activity activity) { this.activity = activity; }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null || event.getMessage() == null || event.getMessage().getData() == null) return;
        activity.handleRtmMessage(event.getPublisherId(), event.getMessage().getData().toString());
    }

    @Override
    public void onPresenceEvent(PresenceEvent event) {
        Voice_room_Activity room = activity;
        HashMap map = room.seatsById;
        ArrayList list = room.audienceList;
        if (event == null) return;
        String publisherId = event.getPublisherId();
        // This check runs before the event type is read, so a snapshot without a publisher id is
        // dropped too.
        if (publisherId == null) return;

        if (event.getEventType() == RtmConstants.RtmPresenceEventType.SNAPSHOT) {
            if (event.getSnapshot() == null || event.getSnapshot().getUserStateList() == null) return;
            ArrayList userStates = event.getSnapshot().getUserStateList();
            int i = 0;
            int n = userStates.size();
            while (i < n) {
                UserState state = (UserState) userStates.get(i);
                i++;
                String userId = state.getUserId();
                // Snapshots only add users: ids missing from the snapshot stay in the list, and
                // the contains check keeps it free of duplicates.
                if (userId != null && !list.contains(userId)) list.add(userId);
            }
            room.refreshPkView();
        } else if (event.getEventType() == RtmConstants.RtmPresenceEventType.REMOTE_JOIN) {
            // The view is refreshed only when the publisher is new, so a repeated join changes
            // nothing.
            if (!list.contains(publisherId)) {
                list.add(publisherId);
                int count = list.size();
                room.refreshPkView();
            }
        } else if (event.getEventType() == RtmConstants.RtmPresenceEventType.REMOTE_LEAVE || event.getEventType() == RtmConstants.RtmPresenceEventType.REMOTE_TIMEOUT) {
            if (list.contains(publisherId)) {
                list.remove(publisherId);
                int count = list.size();
                room.refreshPkView();
                // Seat entries are dropped only for users who were in the audience list.
                String[] info = (String[]) map.get(publisherId);
                if (info != null) {
                    String name = info[0];
                    map.remove(publisherId);
                }
            }
        }
    }

    @Override public void onLockEvent(LockEvent event) {}
    @Override public void onStorageEvent(StorageEvent event) {}
    @Override public void onTopicEvent(TopicEvent event) {}
}
