/*
 * Integer helper for stepped progressions that uses floor-style remainders, so negative values and
 * bounds still land on the right grid.
 */
package unnamed;

public abstract class IntStepMath {
    // Last element reached when stepping from value towards bound by step.
    public static final int alignToStep(int value, int bound, int step) {
        if (step > 0) {
            if (value < bound) {
                // For example, value 0, bound 10 and step 3 give remainders 1 and 0, a diff of 1
                // and a result of 9, the end of 0, 3, 6, 9.
                int boundMod = bound % step;
                int boundRem = boundMod < 0 ? boundMod + step : boundMod;
                int valueMod = value % step;
                int diff = (boundRem - (valueMod < 0 ? valueMod + step : valueMod)) % step;
                return bound - (diff < 0 ? diff + step : diff);
            }
        } else {
            if (step >= 0) {
                ErrorLog.warn("Step is zero.");
                return 0;
            }
            if (value > bound) {
                int absStep = -step;
                int valueMod = value % absStep;
                int valueRem = valueMod < 0 ? valueMod + absStep : valueMod;
                int boundMod = bound % absStep;
                int diff = (valueRem - (boundMod < 0 ? boundMod + absStep : boundMod)) % absStep;
                return (diff < 0 ? diff + absStep : diff) + bound;
            }
        }
        // An empty range, where value is already at or past bound in the step's direction, returns
        // bound unchanged.
        return bound;
    }
}
