package unnamed;

/** Stands for a library component's setup data (the generated component's holder of its three parts, which ServiceBundle and TripleHolder cast to their types). */
public final class SetupData {
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object executorProvider;
}
