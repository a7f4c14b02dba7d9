/*
 * Compares u2 items by screen position for use in sorting, with a flag that mirrors the horizontal
 * order for right-to-left layouts. Each compare passes one reusable Rect per side to f on the u2
 * and then walks the rect edges in a fixed order until one differs; items equal on all four edges
 * compare as 0.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

// orders nodes by their bounds: top, then left (mirrored for RTL), then bottom, then right (mirrored for RTL)
public final class
RectPositionComparator implements Comparator<Object> {
    /**
     * Both rects are reused on every compare call, so each call overwrites what the previous one
     * left in them.
     */
    public final Rect firstRect;
    public final Rect secondRect;
    public final d69 parent;
    public final boolean isRtl;

    public RectPositionComparator(d69 adapter2, boolean invertedLayout) {
        this.firstRect = new Rect();
        this.secondRect = new Rect();
        this.isRtl = invertedLayout;
        this.parent = adapter2;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Throws NullPointerException when parent is null, before any rect is touched.
        this.parent.getClass();
        ((u2) lhs).f(this.firstRect);
        ((u2) rhs).f(this.secondRect);
        if (this.firstRect.top < this.secondRect.top) {
            return -1;
        } else if (this.firstRect.top > this.secondRect.top) {
            return 1;
        } else if (this.firstRect.left < this.secondRect.left) {
            // With isRtl set, left 10 against left 50 returns 1, so the item further right sorts
            // first.
            return this.isRtl ? 1 : -1;
        } else if (this.firstRect.left > this.secondRect.left) {
            return this.isRtl ? -1 : 1;
        } else if (this.firstRect.bottom < this.secondRect.bottom) {
            return -1;
        } else if (this.firstRect.bottom > this.secondRect.bottom) {
            return 1;
        } else if (this.firstRect.right < this.secondRect.right) {
            return this.isRtl ? 1 : -1;
        } else {
            return this.firstRect.right > this.secondRect.right ? (this.isRtl ? -1 : 1) : 0;
        }
    }
}
