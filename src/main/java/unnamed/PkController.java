package unnamed;

/** The voice room's PkController field; the room holds one but calls nothing on it. */
public final class PkController {
}
