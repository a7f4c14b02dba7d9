package unnamed;

/** Stands for the builder of a library's track metadata (the role ShapeClipPath held for TrackInfo): each value as it was set, or null. */
public final class TrackInfoBuilder {
    public Object title;
    public Object artist;
    public Object album;
    public Object coverUrl;
    public Object mediaType;
    public Object source;
    public Object explicit;
    public Object downloadable;
    public Object favorite;
    public Object durationSeconds;
    public Object trackNumber;
}
