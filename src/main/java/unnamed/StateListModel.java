/*
 * Keeps what a StateListBuilder gathered: the constructor takes the default shape, the count, the
 * state specs with their shapes, and four overrides from the builder.
 */
package unnamed;

/** Stands for material's StateListShapeAppearanceModel: the shapes by state set that a StateListBuilder gathered. */
public final class StateListModel {
    public final ShapeState defaultState;
    public final int count;
    public final int[][] stateSpecs;
    public final ShapeState[] states;
    public final StateOverride firstOverride;
    public final StateOverride secondOverride;
    public final StateOverride thirdOverride;
    public final StateOverride fourthOverride;

    public StateListModel(StateListBuilder builder) {
        this.defaultState = builder.defaultState;
        this.count = builder.count;
        // The arrays are shared by reference with the builder, so later writes to the builder's
        // arrays are seen here too.
        this.stateSpecs = builder.stateSpecs;
        this.states = builder.states;
        this.firstOverride = builder.firstOverride;
        this.secondOverride = builder.secondOverride;
        this.thirdOverride = builder.thirdOverride;
        this.fourthOverride = builder.fourthOverride;
    }
}
