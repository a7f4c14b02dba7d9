package unnamed;

/** One media channel event, delivered to the channel's listener on the main thread. */
public interface RoomEventListener2 {
    void deliverTo(RoomEventListener3 listener);
}
