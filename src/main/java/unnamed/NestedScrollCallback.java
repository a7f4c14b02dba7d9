/*
 * Nested-scroll callback that adds one step method carrying both requested and consumed deltas.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallback extends NestedScrollCallbacks {

    void dispatchNestedScrollStep(View view, int dxInput, int dyInput, int dxConsumed, int dyConsumed, int type, int[] consumed);

}
