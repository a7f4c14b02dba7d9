package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * mode 0 queues a copy of itself with mode 1 through enqueueTask. Any other mode opens the PK time
 * dialog with a VoiceRoomViewTask built from the same views.
 */
public final class VoiceRoomUpdateTask implements Runnable {
    public final byte mode;
    public final Voice_room_Activity activity;
    public final View view;
    public final CircleImageView avatarView;
    public final SVGAImageView svgaView;
    public final TextView nameView;
    public final TextView countView;

    public VoiceRoomUpdateTask(Voice_room_Activity activity, View view, CircleImageView avatarView, SVGAImageView svgaView, TextView nameView, TextView countView, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.avatarView = avatarView;
        this.svgaView = svgaView;
        this.nameView = nameView;
        this.countView = countView;
    }

    @Override
    public final void run() {
        Voice_room_Activity roomActivity;
        View rootView;
        CircleImageView avatar;
        SVGAImageView svga;
        TextView name;
        TextView count;
        switch (this.mode) {
            case 0:
                int duration = Voice_room_Activity.defaultDurationMinutes;
                roomActivity = this.activity;
                rootView = this.view;
                avatar = this.avatarView;
                svga = this.svgaView;
                name = this.nameView;
                count = this.countView;
                // The activity and all views are passed on unchanged, so the follow-up task acts
                // on the same views as this one.
                roomActivity.enqueueTask(new VoiceRoomUpdateTask(roomActivity, rootView, avatar, svga, name, count, (byte)1));
                break;
            default:
                int defaultDuration = Voice_room_Activity.defaultDurationMinutes;
                roomActivity = this.activity;
                rootView = this.view;
                avatar = this.avatarView;
                svga = this.svgaView;
                name = this.nameView;
                count = this.countView;
                roomActivity.showPkTimeDialog(new VoiceRoomViewTask(roomActivity, rootView, avatar, svga, name, count, (byte)1));
        }
    }
}
