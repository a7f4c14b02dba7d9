package unnamed;

// Stands for a library component's setup (kotlin's Triple in the copies' reading): its primary, secondary and tertiary parts, which ServiceBundle and TripleHolder cast.
public final class SetupData {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public SetupData(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
