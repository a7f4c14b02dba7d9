/*
 * Deferred update for the voice room activity, with the mode byte choosing what to do with the
 * single string value: mode 0 shows a decoration image, 1 refreshes the invite list and may show a
 * toast, 2 starts a room game, 3 plays an effect in effectView, and any other mode drops a pending
 * invite. The task only reads and writes the activity's fields and views.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.games.GameLauncher;
import com.calbetro.probasilive.network.room.ApiClient;

import java.util.HashMap;

public final class VoiceRoomRunnable2 implements Runnable {
    public final byte mode;
    public final Voice_room_Activity activity;
    /**
     * Its meaning depends on mode: an image path or URL, a reply status, game data, an effect URL,
     * or an invite key.
     */
    public final String value;

    public VoiceRoomRunnable2(Voice_room_Activity voice_room_Activity, String str, byte b) {
        this.mode = b;
        this.activity = voice_room_Activity;
        this.value = str;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        String str = this.value;
        Voice_room_Activity voice_room_Activity = this.activity;
        switch (b) {
            case 0:
                voice_room_Activity.getClass();
                // A null or empty value means there is no decoration to show.
                if (str == null || str.isEmpty()) {
                    return;
                }
                // Any value starting with http (which includes https) is used as is. Anything else
                // is treated as relative and combined with ApiClient.STORE_IMG_URL through
                // StringUtils2.join.
                if (!str.startsWith("http")) {
                    StringBuilder builder = new StringBuilder();
                    str = StringUtils2.join(ApiClient.STORE_IMG_URL, str, builder);
                }
                DecorationManager.showDecoration(voice_room_Activity, str);
                return;
            case 1:
                androidx.recyclerview.widget.RecyclerView.Adapter hVar = voice_room_Activity.inviteMicAdapter;
                if (hVar != null) {
                    // The invite list is refreshed whatever the reply.
                    hVar.notifyDataSetChanged();
                }
                // Only the text refused, in any letter case, also shows the toast.
                if (str.equalsIgnoreCase("refused")) {
                    Toast.makeText(voice_room_Activity, "Invitation refused or timed out!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 2:
                GameLauncher.applyRoomGame(voice_room_Activity, voice_room_Activity.chatCallback, str);
                return;
            case 3:
                // The corner image and frame animation are hidden and effectView is stopped before
                // the new load, so only one animation shows at a time.
                ImageView imageView = voice_room_Activity.cornerImage;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                View view = voice_room_Activity.frameAnimation;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                voice_room_Activity.effectView.setVisibility(View.VISIBLE);
                voice_room_Activity.effectView.stopAnimation();
                String str2 = this.value;
                // The extension is matched case-insensitively. For example, Fx.SVGA goes to the
                // SVGA loader, fx.svg goes to Glide as a PictureDrawable with the SVG listener,
                // and anything else uses Glide's default decoding.
                if (str2.toLowerCase().endsWith(".svga")) {
                    SvgaLoader.getInstance(voice_room_Activity).load(str2, voice_room_Activity.effectView, null, true, false, null);
                    return;
                } else if (str2.toLowerCase().endsWith(".svg")) {
                    Glide.with(voice_room_Activity).as(PictureDrawable.class).load(str2).listener(new SvgLoadListener()).into(voice_room_Activity.effectView);
                    return;
                } else {
                    Glide.with(voice_room_Activity).load(str2).into(voice_room_Activity.effectView);
                    return;
                }
            default:
                HashMap hashMap = voice_room_Activity.pendingInvites;
                // The list is redrawn only when the key existed, so an unknown key causes no
                // refresh.
                if (hashMap.containsKey(str)) {
                    hashMap.remove(str);
                    androidx.recyclerview.widget.RecyclerView.Adapter hVar2 = voice_room_Activity.inviteMicAdapter;
                    if (hVar2 != null) {
                        hVar2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
