/*
 * An immutable track record copied field by field from a TrackInfoBuilder. Each builder value is
 * cast to the declared type, so a builder value of the wrong type throws ClassCastException here,
 * while null builder values stay null.
 */
package unnamed;

public final class TrackInfo {
    public final String album;
    public final String artist;
    public final String coverUrl;
    public final String durationSeconds;
    public final Boolean explicit;
    public final Boolean favorite;
    public final Integer downloadable;
    public final Boolean source;
    public final MediaType mediaType;
    public final String title;
    public final Integer trackNumber;

    public TrackInfo(TrackInfoBuilder b) {
        this.title = (String) b.title;
        this.artist = (String) b.artist;
        this.album = (String) b.album;
        this.coverUrl = (String) b.coverUrl;
        this.mediaType = (MediaType) b.mediaType;
        this.source = (Boolean) b.source;
        this.explicit = (Boolean) b.explicit;
        this.downloadable = (Integer) b.downloadable;
        this.favorite = (Boolean) b.favorite;
        // The duration is stored as a String as it comes from the builder; nothing here parses or
        // checks it.
        this.durationSeconds = (String) b.durationSeconds;
        this.trackNumber = (Integer) b.trackNumber;
    }
}
