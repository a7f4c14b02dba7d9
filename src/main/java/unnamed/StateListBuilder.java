/*
 * Collects pairs of state spec and ShapeState in two parallel arrays that grow by 10 slots when
 * full, and build hands the builder to StateListModel. The first entry, and any later entry with
 * an empty spec, also becomes defaultState. The one-argument constructor adds its state under
 * StateSet.WILD_CARD, an empty spec, so that state becomes the default.
 */
package unnamed;

import android.util.StateSet;

public final class StateListBuilder {

    public ShapeState defaultState;
    public int[][] stateSpecs;
    public ShapeState[] states;
    public int count;
    public StateOverride firstOverride;
    public StateOverride secondOverride;
    public StateOverride thirdOverride;
    public StateOverride fourthOverride;

    public StateListBuilder(ShapeState state) {
        // init must run before addState, which reads stateSpecs.length. The no-argument
        // constructor skips init, so its arrays stay null until init is called.
        init();
        addState(StateSet.WILD_CARD, state);
    }

    public final void addState(int[] stateset, ShapeState state) {
        boolean replaceDefault = true;
        if (this.count != 0 && stateset.length != 0) {
            replaceDefault = false;
        }
        if (replaceDefault) {
            this.defaultState = state;
        }
        int[][] specs = this.stateSpecs;
        int i = this.count;
        // With 10 entries, count 10 reaches length 10, so both arrays become length 20 and the
        // existing 10 are copied.
        if (i >= specs.length) {
            int i2 = i + 10;
            int[][] newSpecs = new int[i2][];
            System.arraycopy(this.stateSpecs, 0, newSpecs, 0, i);
            this.stateSpecs = newSpecs;
            ShapeState[] newStates = new ShapeState[i2];
            System.arraycopy(this.states, 0, newStates, 0, i);
            this.states = newStates;
        }
        int[][] currentSpecs = this.stateSpecs;
        int index = this.count;
        currentSpecs[index] = stateset;
        this.states[index] = state;
        this.count = index + 1;
    }

    public final StateListModel build() {
        // Returns null when nothing was added.
        if (this.count == 0) {
            return null;
        }
        return new StateListModel(this);
    }

    public final void init() {
        this.defaultState = new ShapeState();
        this.stateSpecs = new int[10][];
        this.states = new ShapeState[10];
    }

    public StateListBuilder() {}
}
