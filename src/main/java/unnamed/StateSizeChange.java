package unnamed;

/** Stands for material's StateListSizeChange.SizeChange (its constructor is package-private there): the width change of one state. */
public final class StateSizeChange {
    public IndexedFloat value;
}
