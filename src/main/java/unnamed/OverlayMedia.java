package unnamed;

/** One animation for the gift overlay: where it is and its kind (SVGA, MP4/VIDEO, else an image). */
public final class OverlayMedia {
    public final String url;
    public final String type;
    /** Media the user just uploaded to the room (not a catalogue gift). */
    public boolean uploaded;

    public OverlayMedia(String url, String type) {
        this.url = url;
        this.type = type;
    }
}
