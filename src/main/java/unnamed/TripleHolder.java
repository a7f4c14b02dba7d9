/*
 * Copies the three parts of a SetupData into typed final fields, and a part of the wrong type
 * fails in the constructor.
 */
package unnamed;

public final class TripleHolder {
    public final PrimaryPart first;
    public final SecondaryPart second;
    public final TertiaryPart third;

    public TripleHolder(SetupData setupData) {
        this.first = (PrimaryPart) setupData.primary;
        this.second = (SecondaryPart) setupData.secondary;
        this.third = (TertiaryPart) setupData.tertiary;
    }
}
