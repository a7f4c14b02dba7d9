/*
 * Handles a tap on one of the two entries of the live screen's beauty popup by closing the popup
 * and opening the chosen panel through the room's engine.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.calbetro.probasilive.activity.LiveStreaming;

/** The live screen's beauty popup: kind 0 opens the beauty panel, 1 the magic (mask) panel. */
public final class BeautyOptionListener implements View.OnClickListener {
    public final LiveStreaming streaming;
    public final PopupWindow popup;
    public final byte kind;

    public BeautyOptionListener(LiveStreaming streaming, PopupWindow popup, byte kind) {
        this.streaming = streaming;
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The popup closes even when there is no room, and in that case nothing else happens.
        popup.dismiss();
        LiveRoomPresenter room = streaming.room;
        if (room == null) {
            return;
        }
        // Any kind other than 0 opens the magic panel.
        if (kind == 0) {
            room.engine.applyBeauty(streaming);
        } else {
            room.engine.applyMagic(streaming);
        }
    }
}
