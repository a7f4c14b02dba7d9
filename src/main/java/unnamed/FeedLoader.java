package unnamed;

/** A feed that loads its posts again when asked. */
public interface FeedLoader {
    void reloadFeed();
}
