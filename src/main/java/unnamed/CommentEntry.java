package unnamed;

import com.calbetro.probasilive.network.FeedApi;

/**
 * Pairs a feed comment with a flag; both are fixed at construction.
 */
public final class CommentEntry {
    public final FeedApi.Comment comment;
    public final boolean flag;

    public CommentEntry(FeedApi.Comment comment, boolean flag) {
        this.comment = comment;
        this.flag = flag;
    }
}
