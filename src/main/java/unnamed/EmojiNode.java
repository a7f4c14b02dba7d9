package unnamed;

// Stands in for emoji2's metadata internals: a node of the emoji tree and the metadata it reads.
public final class EmojiNode {
    public final Accessor accessor;

    public EmojiNode(Accessor accessor) {
        this.accessor = accessor;
    }

    public interface Accessor {
        Table table();
    }
}
