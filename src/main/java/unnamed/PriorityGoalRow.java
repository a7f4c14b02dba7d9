/*
 * Keeps the solver's goal variables, each with a nine-entry strength vector that is compared from
 * index 8 down to 0. addRow folds a substituted row into the goal, adding or removing variables as
 * needed, and getPivotCandidate picks the variable to pivot on. The shared context holder is
 * repointed at each variable being handled.
 */
package unnamed;

import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.LinearSystem;

import java.util.Arrays;

public final class PriorityGoalRow extends SolverRow {
    /**
     * Scratch holder whose primary each method overwrites with the variable it is handling.
     */
    public LibraryMultiTypeHolder context;
    public SolverVariable[] sortBuffer;
    /**
     * Count of live entries at the front of variables; slots past it are stale.
     */
    public int size;
    public SolverVariable[] variables;

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Returns the non-excluded variable with the smallest vector, comparing from index 8 down,
     * once some variable's highest nonzero entry is negative; null if none is. Example: a
     * candidate with 0 at index 8 and -2 at index 7 loses to a later one with -1 at index 8.
     */
    @Override
    public final SolverVariable getPivotCandidate(boolean[] excluded) {
        // Index of the best candidate, -1 until one qualifies.
        int i = -1;

        for(int i2 = 0; i2 < this.size; i2++) {
            SolverVariable solverVariable = this.variables[i2];
            if (!excluded[solverVariable.id]) {
                LibraryMultiTypeHolder accessor = this.context;
                accessor.primary = (solverVariable);
                if (i == -1) {
                    for (int i5 = 8; i5 >= 0; --i5) {
                        float f = ((SolverVariable) accessor.primary).strengthVector[i5];
                        if (f > (float) 0) {
                            break;
                        }
                        if (f < (float) 0) {
                            i = i2;
                            break;
                        }
                    }
                } else {
                    SolverVariable best = this.variables[i];
                    int i3 = 8;

                    while (true) {
                        if (i3 >= 0) {
                            float f2 = best.strengthVector[i3];
                            float f3 = ((SolverVariable) accessor.primary).strengthVector[i3];
                            // Equal entries defer to the next lower index; fully equal vectors
                            // keep the earlier variable.
                            if (f3 == f2) {
                                --i3;
                                continue;
                            }

                            if (f3 < f2) {
                                i = i2;
                            }
                        }
                        break;
                    }
                }
            }
        }

        if (i == -1) {
            return null;
        }
        else {
            return this.variables[i];
        }
    }

    public PriorityGoalRow(ParametersBuilder parameters) {
        super(parameters);
    }

    @Override
    public final String toString() {
        LibraryMultiTypeHolder accessor = this.context;
        Object line = " goal -> (" + this.constantValue + ") : ";
        for(int i = 0; i < this.size; ++i) {
            accessor.primary = (this.variables[i]);
            line = (new StringBuilder(((String)line))).append(accessor).append(" ").toString();
        }

        return ((String)line);
    }

    /**
     * Appends without checking for duplicates, doubling both arrays when full; variables must
     * start with nonzero length.
     */
    public final void addVariable(SolverVariable solverVariable) {
        int i = this.size + 1;
        SolverVariable[] current = this.variables;
        if (i > current.length) {
            SolverVariable[] grown = Arrays.copyOf(current, current.length * 2);
            this.variables = grown;
            this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
        }
        SolverVariable[] stored = this.variables;
        int i2 = this.size;
        stored[i2] = solverVariable;
        int i3 = i2 + 1;
        this.size = i3;
        if (i3 > 1 && stored[i2].id > solverVariable.id) {
            for(int i4 = 0; i4 < this.size; ++i4) {
                this.sortBuffer[i4] = this.variables[i4];
            }

            // Sorts the live prefix through sortBuffer and copies it back, so variables holds the
            // sorted order.
            Arrays.sort(this.sortBuffer, 0, this.size, new ByteConstant((byte) 7));
            for(int i4 = 0; i4 < this.size; ++i4) {
                this.variables[i4] = this.sortBuffer[i4];
            }
        }
        solverVariable.inGoal = true;
        solverVariable.addToRow(this);
    }

    /**
     * Removes the first identical entry by shifting later ones left; an absent variable changes
     * nothing.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        int i = 0;
        while(i < this.size) {
            if (this.variables[i] == solverVariable) {
                while(i < this.size - 1) {
                    SolverVariable[] stored = this.variables;
                    stored[i] = stored[i + 1];
                    ++i;
                }
                --this.size;
                solverVariable.inGoal = false;
                return;
            } else {
                ++i;
            }
        }
    }

    /**
     * Substitutes solverRow into the goal. Each row variable, scaled by its coefficient, takes the
     * row pivot's strength vector. The constant grows by the row constant times the coefficient,
     * and the pivot leaves the goal. Rows without a pivot are ignored.
     */
    @Override
    public final void addRow(LinearSystem linearSystem, SolverRow solverRow, boolean removeAdd) {
        if (solverRow.variable == null) {
            return;
        }

        int i = 0;
        float[] sourceVector = solverRow.variable.strengthVector;
        RowVariables rowVariables = solverRow.rowVariables;
        int i2 = rowVariables.getCurrentSize();
        while (i < i2) {
            SolverVariable solverVariable = rowVariables.getVariable(i);
            float value = rowVariables.getVariableValue(i);
            LibraryMultiTypeHolder accessor = this.context;
            accessor.primary = (solverVariable);
            int j;
            boolean allZero = true;
            // Goal members accumulate, and magnitudes below 1e-4 snap to zero; for example, 0.5 +
            // 0.25 × -2 = 0. A member left all zero is removed through context.secondary.
            if (solverVariable.inGoal) {
                j = 0;
                while (j < 9) {
                    float[] target = ((SolverVariable) accessor.primary).strengthVector;
                    target[j] += sourceVector[j] * value;
                    if (Math.abs(((SolverVariable) accessor.primary).strengthVector[j]) < 1.0E-4f) {
                        ((SolverVariable) accessor.primary).strengthVector[j] = 0.0f;
                    } else {
                        allZero = false;
                    }
                    ++j;
                }
                if (allZero) {
                    ((PriorityGoalRow) accessor.secondary).removeVariable(((SolverVariable) accessor.primary));
                }
            } else {
                // New variables get the scaled vector written in, then join the goal.
                for (j = 0; j < 9; ++j) {
                    if (sourceVector[j] != 0.0f) {
                        float f = sourceVector[j] * value;
                        if (Math.abs(f) < 1.0E-4f) {
                            f = 0.0f;
                        }
                        ((SolverVariable) accessor.primary).strengthVector[j] = f;
                    } else {
                        ((SolverVariable) accessor.primary).strengthVector[j] = 0.0f;
                    }
                }
                addVariable(solverVariable);
            }
            this.constantValue += solverRow.constantValue * value;
            ++i;
        }
        removeVariable(solverRow.variable);
    }
}
