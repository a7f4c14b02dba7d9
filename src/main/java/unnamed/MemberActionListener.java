package unnamed;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.network.model.RoomModels;

import java.util.HashSet;

/**
 * The audience sheet's member buttons. Kind 10 (kick): the member is asked to be kicked from the
 * room (LiveStreaming.confirmKick). Kind 11 (seat): a member on a seat (speakers) is taken off
 * it, an invited one is left waiting, any other is invited to a seat.
 */
public final class MemberActionListener implements MemberSelectListener {
    public final LiveStreaming activity;
    public final HashSet<String> speakers;
    public final Object target;
    public final byte kind;

    public MemberActionListener(LiveStreaming activity, HashSet<String> speakers, Object target, byte kind) {
        this.activity = activity;
        this.speakers = speakers;
        this.target = target;
        this.kind = kind;
    }

    /** The seat button's label for a member (kind 11). */
    public final int labelFor(RoomModels.RoomMember member) {
        if (speakers.contains(member.id)) return StringResources.leave_seat;
        return invited().contains(member.id) ? StringResources.invite_sent : StringResources.invite;
    }

    @SuppressWarnings("unchecked")
    private HashSet<String> invited() {
        return (HashSet<String>) target;
    }

    @Override
    public final void onMemberSelected(RoomModels.RoomMember member) {
        LiveStreaming a = activity;
        if (a.roomId == null || member.id == null) return;
        if (kind == 10) {
            a.confirmKick(null, member);
            return;
        }
        ChatRelay relay = a.relay;
        if (speakers.contains(member.id)) {
            for (RoomModels.Seat seat : a.seats) {
                if (seat.user != null && member.id.equals(seat.user.id)) {
                    relay.enqueue(relay.service.kickSeat(a.roomId, seat.index), null);
                    speakers.remove(member.id);
                }
            }
        } else if (invited().add(member.id)) {
            relay.enqueue(relay.service.invite(a.roomId, new RoomModels.InviteRequest(member.id, a.audioOnly ? "AUDIO" : "VIDEO")), null);
            if (a.chat != null) a.chat.sendSignal("INVITE", member.id);
        }
    }
}
