package unnamed;

/** A row of the 1:1 chat list: a message, or a day header (dayHeader) carrying only its time. */
public final class ChatListRow {
    public final String id, text, avatarUrl, createdAt;
    public final boolean outgoing, dayHeader, video;
    /** Gift animation frame, or null. */
    public final String frameUrl;
    /** Picture or video, or null. */
    public final String mediaUrl;
    public String readAt;
    /** Set on CALL rows only. */
    public String callStatus;
    public int callDuration;

    public ChatListRow(String id, String text, boolean outgoing, String avatarUrl, String createdAt, boolean dayHeader,
                        String frameUrl, String mediaUrl, boolean video) {
        this.id = id;
        this.text = text;
        this.outgoing = outgoing;
        this.avatarUrl = avatarUrl;
        this.createdAt = createdAt;
        this.dayHeader = dayHeader;
        this.frameUrl = frameUrl;
        this.mediaUrl = mediaUrl;
        this.video = video;
    }
}
