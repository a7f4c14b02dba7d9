package unnamed;

/** Stands for kotlinx.coroutines' internal chain element, which ChainableNode extends. */
public interface ChainElement {
}
