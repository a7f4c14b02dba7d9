package unnamed;

/**
 * The music sheet's player views, handed to its list adapter so a row can start a track and
 * redraw the player bar: the player bar, its title and artist lines, the play/pause icon, the
 * progress bar with its two time labels, the playlist and its empty state.
 */
public final class PlayerViews {
    public final Object host;
    public final Object playerContainer;
    public final Object titleView;
    public final Object artistView;
    public final Object thumbView;
    public final Object seekBar;
    public final Object currentTimeView;
    public final Object totalTimeView;
    public final Object musicRecycler;
    public final Object emptyView;

    public PlayerViews(Object host, Object playerContainer, Object titleView, Object artistView, Object thumbView,
            Object seekBar, Object currentTimeView, Object totalTimeView, Object musicRecycler, Object emptyView) {
        this.host = host;
        this.playerContainer = playerContainer;
        this.titleView = titleView;
        this.artistView = artistView;
        this.thumbView = thumbView;
        this.seekBar = seekBar;
        this.currentTimeView = currentTimeView;
        this.totalTimeView = totalTimeView;
        this.musicRecycler = musicRecycler;
        this.emptyView = emptyView;
    }
}
