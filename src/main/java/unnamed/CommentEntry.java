package unnamed;

import com.calbetro.probasilive.network.FeedApi;

/**
 * A comment as the comments screen lists it: nested is true for a reply shown under its parent.
 */
public final class CommentEntry {
    public final FeedApi.Comment comment;
    public final boolean nested;

    public CommentEntry(FeedApi.Comment comment, boolean nested) {
        this.comment = comment;
        this.nested = nested;
    }
}
