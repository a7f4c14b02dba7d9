package unnamed;

/** The voice room's BottomSheetController field; the room holds one but calls nothing on it. */
public final class BottomSheetController {
}
