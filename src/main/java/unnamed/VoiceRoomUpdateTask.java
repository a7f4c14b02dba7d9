/*
 * Runnable that carries a set of voice-room views: root view, avatar, SVGA view and two text
 * views. Depending on its mode, it either reposts a copy of itself or opens the PK time dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * mode 0 queues a copy of itself with mode 1 on the UI thread. Any other
 * mode opens the PK time dialog with a copy built from the same views, which the dialog's confirm
 * button reads back (MultiActionClickListener kind 17).
 */
public final class VoiceRoomUpdateTask implements Runnable {
    /**
     * Mode 0 only hops to the UI thread; every other value opens the dialog.
     */
    public final byte mode;
    public final Voice_room_Activity activity;
    public final View view;
    public final CircleImageView avatar;
    public final SVGAImageView svga;
    public final TextView proBaseText;
    public final TextView user;

    public VoiceRoomUpdateTask(Voice_room_Activity activity, View view, CircleImageView avatar, SVGAImageView svga, TextView proBaseText, TextView user, byte mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
        this.avatar = avatar;
        this.svga = svga;
        this.proBaseText = proBaseText;
        this.user = user;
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
                roomActivity = this.activity;
                rootView = this.view;
                avatar = this.avatar;
                svga = this.svga;
                name = this.proBaseText;
                count = this.user;
                // The UI-thread copy has mode 1, so it opens the dialog when it runs; mode 0 never
                // opens the dialog itself.
                roomActivity.runOnUiThread(new VoiceRoomUpdateTask(roomActivity, rootView, avatar, svga, name, count, (byte)1));
                break;
            default:
                roomActivity = this.activity;
                rootView = this.view;
                avatar = this.avatar;
                svga = this.svga;
                name = this.proBaseText;
                count = this.user;
                // Every view reference is passed on unchanged, so the dialog's copy works on the
                // same views as this task.
                roomActivity.showPkTimeDialog(new VoiceRoomUpdateTask(roomActivity, rootView, avatar, svga, name, count, (byte)1));
        }
    }
}
