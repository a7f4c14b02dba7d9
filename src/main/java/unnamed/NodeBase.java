package unnamed;

/** Stands for Guava's internal strong-key entry with a strong value; DelegatingNode links it into a bucket. */
public class NodeBase extends KeyedNode {
    public NodeBase(Object key, int hash) {
        super(key, hash);
    }
}
