package unnamed;

/** The voice room's PlaybackController field; the room holds one but calls nothing on it. */
public final class PlaybackController {
}
