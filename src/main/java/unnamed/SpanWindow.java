/*
 * Describes an inclusive window from startIndex to endIndex over a list of span items, with a
 * scale and a kind value. The constructor counts the zero-weight items inside that range. The
 * accessors return the window's ends and the list's first and last items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpanWindow {
    public final float scale;
    public final List items;
    public final int startIndex;
    public final int endIndex;
    public int zeroCount;
    public final int kind;

    public SpanWindow(float f, ArrayList arrayList, int i, int i2, int i3) {
        this.scale = f;
        // unmodifiableList gives a read-only view, so later changes to the caller's list still
        // show through, but zeroCount keeps its constructor-time value.
        this.items = Collections.unmodifiableList(arrayList);
        this.startIndex = i;
        this.endIndex = i2;
        // Both ends are inclusive: start 1 and end 3 check items 1, 2 and 3.
        while (i <= i2) {
            if (((SpanItem) arrayList.get(i)).weight == 0.0f) {
                this.zeroCount++;
            }
            i++;
        }
        this.kind = i3;
    }

    public final SpanItem startItem() {
        return (SpanItem) this.items.get(this.startIndex);
    }

    public final SpanItem firstItem() {
        return (SpanItem) this.items.get(0);
    }

    public final SpanItem endItem() {
        return (SpanItem) this.items.get(this.endIndex);
    }

    public final SpanItem lastItem() {
        List list = this.items;
        return (SpanItem) list.get(list.size() - 1);
    }
}
