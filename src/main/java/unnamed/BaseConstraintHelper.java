/*
 * Sizes a constraint-layout helper widget and measures the widgets it references. measure builds
 * the helper's size from its left/right and top/bottom padding plus the first referenced widget,
 * raises it to the minimum size, applies each dimension's mode, and stores the result both in
 * measuredWidth/measuredHeight and on the widget. solveWidget measures one child by loading the
 * requested behaviours and dimensions into the shared measureParams, running the Measurer, and
 * copying size and baseline back onto the child.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.HelperWidget;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;

/**
 * Holds padding and the last measured size; children are measured through a Measurer taken
 * from the parent.
 */
public abstract class BaseConstraintHelper extends HelperWidget {
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public boolean hasWidgets = false;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    /**
     * One Measure object is reused by every solveWidget call, so its fields only reflect the most
     * recent child measured.
     */
    public final BasicMeasure.Measure measureParams = new BasicMeasure.Measure();
    public BasicMeasure.Measurer measurer = null;

    /**
     * Sets the in-virtual-layout flag on each referenced widget; null slots below mWidgetsCount
     * are skipped.
     */
    public final void markChildrenDirty() {
        for (int i = 0; i < this.mWidgetsCount; i++) {
            ConstraintWidget widget = this.mWidgets[i];
            if (widget != null) {
                widget.setInVirtualLayout(true);
            }
        }
    }

    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int horizontal = this.paddingLeft + this.paddingRight;
        int vertical = this.paddingTop + this.paddingBottom;
        // Only the first referenced widget adds to the size: with padding 4 and 4 and a first
        // widget 100 wide, horizontal is 108.
        if (this.mWidgetsCount > 0) {
            ConstraintWidget first = this.mWidgets[0];
            horizontal += first.getWidth();
            vertical += first.getHeight();
        }
        // Raises the size to the minimum: a minimum width of 120 turns 108 into 120.
        int max = Math.max(this.mMinWidth, horizontal);
        int max2 = Math.max(this.mMinHeight, vertical);
        int width;
        int height;
        // 1073741824 is EXACTLY, Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED
        if (widthMode == 1073741824) {
            width = widthSize;
        } else if (widthMode != Integer.MIN_VALUE) {
            // UNSPECIFIED takes the desired size; any mode value other than the three named ones
            // gives 0.
            width = widthMode == 0 ? max : 0;
        } else {
            // AT_MOST caps the desired size, so 120 under a limit of 90 gives 90.
            width = Math.min(max, widthSize);
        }
        if (heightMode == 1073741824) {
            height = heightSize;
        } else if (heightMode != Integer.MIN_VALUE) {
            height = heightMode == 0 ? max2 : 0;
        } else {
            height = Math.min(max2, heightSize);
        }
        this.measuredWidth = width;
        this.measuredHeight = height;
        setWidth(width);
        setHeight(height);
        boolean widgetsPresent = false;
        if (this.mWidgetsCount > 0) {
            widgetsPresent = true;
        }
        // hasWidgets records whether any widget was referenced at the last measure.
        this.hasWidgets = widgetsPresent;
    }

    public final void solveWidget(ConstraintWidget widget, DimensionBehaviour horizontalBehavior, int horizontalDimension, DimensionBehaviour verticalBehavior, int verticalDimension) {
        BasicMeasure.Measurer current;
        // take the measurer from the parent container when none is set yet
        while (true) {
            current = this.measurer;
            if (current != null) {
                break;
            }
            ConstraintWidget parentWidget = this.mParent;
            if (parentWidget == null) {
                break;
            }
            // The parent must be a ConstraintWidgetContainer for this cast to succeed; the fetched
            // measurer is kept in this.measurer, so later calls skip the parent.
            this.measurer = ((ConstraintWidgetContainer) parentWidget).getMeasurer();
        }
        BasicMeasure.Measure params = this.measureParams;
        params.horizontalBehavior = horizontalBehavior;
        params.verticalBehavior = verticalBehavior;
        params.horizontalDimension = horizontalDimension;
        params.verticalDimension = verticalDimension;
        // The measurer writes its results into params, which are then copied onto the child.
        current.measure(widget, params);
        widget.setWidth(params.measuredWidth);
        widget.setHeight(params.measuredHeight);
        widget.setHasBaseline(params.measuredHasBaseline);
        widget.setBaselineDistance(params.measuredBaseline);
    }
}
