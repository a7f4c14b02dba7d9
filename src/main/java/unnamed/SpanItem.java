package unnamed;

/** Stands for material's carousel Keyline: one item's place in a SpanWindow, with its cut-off weight. */
public class SpanItem {
    public float weight;
}
