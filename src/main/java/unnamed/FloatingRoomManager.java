package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.room.model.VoiceRoomResponse;

/**
 * The one minimized voice room: while minimized, a draggable bubble (floatingView, at posX/posY in
 * the content frame; -1 means not placed yet) stands for the room, which keeps its session. The
 * room that minimized it is remembered by id and data, so reopening the same room only takes the
 * bubble down.
 */
public final class FloatingRoomManager {
    public static FloatingRoomManager instance;

    public boolean minimized;
    public View floatingView;
    public String roomImageUrl;
    public String roomId;
    public VoiceRoomResponse.VoiceRoomData roomData;
    /** Set by the open room; cleared when it leaves. */
    public Object callback;
    public Object listener;
    public Object anchor;
    public int posX = -1;
    public int posY = -1;

    public static synchronized FloatingRoomManager getInstance() {
        if (instance == null) instance = new FloatingRoomManager();
        return instance;
    }

    public final void setAnchor(Object anchor) {
        this.anchor = anchor;
    }
}
