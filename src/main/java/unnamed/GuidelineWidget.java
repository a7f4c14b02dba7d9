/*
 * A ConstraintWidget that acts as a guideline: a zero-thickness line across its parent, placed by
 * a single anchor. Orientation 0 uses the top anchor and spans the parent's width at a solved y;
 * orientation 1 uses the left anchor and spans the height at a solved x. addToSolver turns the
 * chosen placement into solver constraints, checking in order a fixed final value, a margin from
 * the start, a margin from the end and a ratio of the parent's end. updateFromSolver then reads
 * the solved anchor back into the widget's bounds.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import androidx.constraintlayout.core.widgets.WidgetContainer;
import java.util.HashMap;

public final class GuidelineWidget extends ConstraintWidget {
    /**
     * Set by setPosition and cleared by addToSolver once the fixed position is in the solver;
     * while it is true the guideline reports itself resolved on both axes.
     */
    public boolean dirty;
    /**
     * A value of -1 in ratio, leftMargin or rightMargin means that placement is not used.
     */
    public float ratio;
    public int leftMargin;
    public int rightMargin;
    public ConstraintAnchor anchor;
    public int orientation;

    public GuidelineWidget() {
        super();
        this.ratio = -1f;
        this.leftMargin = -1;
        this.rightMargin = -1;
        this.anchor = this.mTop;
        this.orientation = 0;
        // mAnchors and every slot of mListAnchors point at the one guide anchor, so any lookup
        // through them reaches it.
        this.mAnchors.clear();
        this.mAnchors.add(this.anchor);
        int count = this.mListAnchors.length;
        int i = 0;
        while(i < count) {
            this.mListAnchors[i] = this.anchor;
            ++i;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.dirty;
    }

    @Override
    public final void updateFromSolver(LinearSystem system, boolean optimize) {
        if(this.mParent == null) {
            return;
        }

        ConstraintAnchor current = this.anchor;
        system.getClass();
        int position = system.getObjectVariableValue(current);
        // For a vertical guideline, x is the solved position, the width is 0 and the height copies
        // the parent's.
        if(this.orientation == 1) {
            this.mX = position;
            this.mY = 0;
            this.setHeight(this.mParent.getHeight());
            this.setWidth(0);
            return;
        }

        this.mX = 0;
        this.mY = position;
        this.setWidth(this.mParent.getWidth());
        this.setHeight(0);
    }

    /**
     * Fixes the guideline at position by giving its anchor that margin and final value; dirty
     * makes the next addToSolver pin it there.
     */
    public final void setPosition(int position) {
        this.anchor.setMargin(position);
        this.anchor.setFinalValue(position);
        this.dirty = true;
    }

    public final void setOrientation(int orientation) {
        // Returning when nothing changes skips rebuilding the anchor lists; otherwise they are
        // rebuilt around mLeft for 1 or mTop for any other value.
        if(this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;
        this.mAnchors.clear();
        if(this.orientation == 1) {
            this.anchor = this.mLeft;
        }
        else {
            this.anchor = this.mTop;
        }

        this.mAnchors.add(this.anchor);
        ConstraintAnchor[] list = this.mListAnchors;
        int i = 0;
        int count = list.length;
        while(i < count) {
            list[i] = this.anchor;
            ++i;
        }
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        WidgetContainer container = (WidgetContainer) this.mParent;
        if(container == null) {
            return;
        }

        ConstraintAnchor begin = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor end = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget horizontalParent = this.mParent;
        // parentWrapContent says whether the parent sizes to its content along the guide's axis,
        // using index 0 for a vertical guide and 1 for a horizontal one; only then are the extra
        // inequalities added that keep the guide inside the parent's edges.
        boolean parentWrapContent = horizontalParent != null && horizontalParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
        if(this.orientation == 0) {
            begin = container.getAnchor(ConstraintAnchor.Type.TOP);
            end = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget verticalParent = this.mParent;
            parentWrapContent = verticalParent != null && verticalParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
        }

        // A position set through setPosition takes precedence over margins and ratio, so the guide
        // is pinned to its final value. Clearing dirty lets later passes fall through to the
        // margin or ratio rules.
        if(this.dirty && this.anchor.hasFinalValue()) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            system.addEquality(guide, this.anchor.getFinalValue());
            if(this.leftMargin != -1) {
                if(parentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(end), guide, 0, 5);
                }
            }
            else if(this.rightMargin != -1 && parentWrapContent) {
                SolverVariable endVariable = system.createObjectVariable(end);
                system.addGreaterThan(guide, system.createObjectVariable(begin), 0, 5);
                system.addGreaterThan(endVariable, guide, 0, 5);
            }

            this.dirty = false;
            return;
        }

        // Margin from the start gives guide = begin + leftMargin, so leftMargin 20 places it 20
        // past the parent's left or top. When the parent wraps its content, end must be at least
        // guide, so the parent grows to contain it.
        if(this.leftMargin != -1) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            system.addEquality(guide, system.createObjectVariable(begin), this.leftMargin, 8);
            if(parentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(end), guide, 0, 5);
            }

            return;
        }

        // Margin from the end gives guide = end - rightMargin, so rightMargin 20 places it 20
        // before the parent's right or bottom edge.
        if(this.rightMargin != -1) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            SolverVariable endVariable = system.createObjectVariable(end);
            system.addEquality(guide, endVariable, -this.rightMargin, 8);
            if(parentWrapContent) {
                system.addGreaterThan(guide, system.createObjectVariable(begin), 0, 5);
                system.addGreaterThan(endVariable, guide, 0, 5);
                return;
            }

            return;
        }

        // With ratio 0.5 and the parent's end solved at 400, the row percent * end - guide = 0
        // puts the guide at 200.
        if(this.ratio != -1f) {
            SolverVariable guide = system.createObjectVariable(this.anchor);
            SolverVariable endVariable = system.createObjectVariable(end);
            float percent = this.ratio;
            // guide = percent * end
            ArrayRow row = system.createRow();
            row.variables.put(guide, -1f);
            row.variables.put(endVariable, percent);
            system.addConstraint(row);
            return;
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void copy(ConstraintWidget source, HashMap map) {
        super.copy(source, map);
        GuidelineWidget guideline = (GuidelineWidget) source;
        this.ratio = guideline.ratio;
        this.leftMargin = guideline.leftMargin;
        this.rightMargin = guideline.rightMargin;
        // setOrientation is called instead of assigning the field, so the anchor lists are rebuilt
        // for the copied orientation.
        this.setOrientation(guideline.orientation);
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // Ordinals 1 and 3 are LEFT and RIGHT of ConstraintAnchor.Type and are answered only by a
        // vertical guideline. Ordinals 2 and 4 are TOP and BOTTOM and are answered only by a
        // horizontal one. Every other type returns null.
        switch(anchorType.ordinal()) {
            case 1:
            case 3: {
                if(this.orientation == 1) {
                    return this.anchor;
                }

                return null;
            }
            case 2:
            case 4: {
                if(this.orientation == 0) {
                    return this.anchor;
                }

                return null;
            }
        }

        return null;
    }
}
