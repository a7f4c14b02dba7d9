package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

import java.util.List;

/** The room a gift sheet sends in (LiveStreamRoom for the live screen): its kind, seats, owner, and where a sent gift's line goes. */
public interface RoomContext {
    /** LIVE_STREAM or VOICE_ROOM: the gift request's context. */
    String contextType();

    String roomId();

    List seats();

    RoomModels.RoomOwner owner();

    void publish(ChatMessage message);
}
