package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.network.model.RoomModels;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Set;

/** One seat card of the live seat board (item_live_seat): its views and what LiveSeatBoard bound to it. */
public final class SeatAnimHolder {
    public final View itemView;
    public final CircleImageView avatarView;
    public final CircleImageView bigAvatarView;
    public final View placeholderView;
    public final BadgeView badgeView;
    public final View badgeFrame;
    public final BadgeView smallBadge;
    public final View smallBadgeFrame;
    public final TextView nameView;
    public final TextView diamondsView;
    public final ImageView emptyIcon;
    public final ImageView mutedIcon;
    public final ImageView kickButton;
    public final ImageView seatIcon;
    public final TextView seatNumberView;
    public final View numberBadge;
    public final View seatContent;
    /** The speaking ring: hidden on an empty seat, shown while the occupant speaks. */
    public final View occupantLayer;
    public final ViewGroup videoContainer;

    public RoomModels.Seat seat;
    /** Seat number; 0 or below is the host. */
    public int index;
    public boolean compact;
    /** A seat of the PK opponent's room (its video comes over the PK link). */
    public boolean crossSeat;
    public boolean blueTeam;
    public boolean boundLarge;
    public int boundUid;
    public int iconRes;
    public Animator iconAnimator;
    public Animator pendingAnim;

    public SeatAnimHolder(View itemView) {
        this.itemView = itemView;
        avatarView = itemView.findViewById(ViewIds.liveSeatInfoAvatarId);
        bigAvatarView = itemView.findViewById(ViewIds.liveSeatAvatarId);
        placeholderView = (View) bigAvatarView.getParent();
        badgeView = itemView.findViewById(ViewIds.liveSeatBadgeId);
        badgeFrame = (View) badgeView.getParent();
        smallBadge = itemView.findViewById(ViewIds.liveSeatRankBadgeId);
        smallBadgeFrame = itemView.findViewById(ViewIds.liveSeatRankBoxId);
        nameView = itemView.findViewById(ViewIds.liveSeatNameId);
        diamondsView = itemView.findViewById(ViewIds.liveSeatDiamondsId);
        emptyIcon = itemView.findViewById(ViewIds.liveSeatEmptyId);
        mutedIcon = itemView.findViewById(ViewIds.liveSeatMutedId);
        kickButton = itemView.findViewById(ViewIds.liveSeatKickId);
        seatIcon = itemView.findViewById(ViewIds.liveSeatPkResultId);
        seatNumberView = itemView.findViewById(ViewIds.liveSeatNumberId);
        numberBadge = seatNumberView;
        seatContent = itemView.findViewById(ViewIds.liveSeatInfoId);
        occupantLayer = itemView.findViewById(ViewIds.liveSeatSpeakingId);
        videoContainer = itemView.findViewById(ViewIds.liveSeatVideoId);
    }

    /** The ring shows while the occupant is among the speakers, unmuted, and not in PiP. */
    public void updateSpeaking(RoomModels.Seat seat, Set<Integer> speakingUids, boolean isPipMode) {
        boolean speaking = !isPipMode && seat.canBeHeard()
                && speakingUids.contains(seat.user.agoraUid);
        occupantLayer.setVisibility(speaking ? View.VISIBLE : View.INVISIBLE);
    }

    public void releaseVideo() {
        videoContainer.removeAllViews();
        boundUid = 0;
    }

    public void clearIcon() {
        if (iconAnimator != null) {
            iconAnimator.cancel();
            iconAnimator = null;
        }
        if (seatIcon != null) {
            seatIcon.animate().cancel();
            seatIcon.setVisibility(View.GONE);
        }
        iconRes = 0;
    }

    /** Drops the bound seat, its video and icon (a PK seat when the PK ends). */
    public void reset() {
        releaseVideo();
        clearIcon();
        seat = null;
        pendingAnim = null;
    }
}
