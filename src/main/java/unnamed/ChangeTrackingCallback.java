/*
 * Tracks which sides of a view's insets change and keeps a pending counter on each item holder of
 * the shared tracker. dispatchEvent compares two inset bounds for a ref and stores a side bitmask
 * in flagsByView, applyWindowInsets reads those masks, and addListener clears a ref's mask.
 * removeListener and addListener work as a pair: the first increments every holder's pendingCount,
 * the second decrements it and calls onSettled when a positive count reaches zero. All three
 * mask-checking methods act only when the ref's typeMask shares a bit with 519.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ItemAnimator;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChangeTrackingCallback extends ShimmerParamsBuilder {

    /**
     * Keyed by ref, with the side bitmask from dispatchEvent as value; an entry lives until
     * addListener removes it or dispatchEvent overwrites it.
     */
    public final HashMap flagsByView = new HashMap<ViewHolderRef, Integer>();
    public final ItemHolderList tracker;

    public ChangeTrackingCallback(ItemHolderList itemHolderList) {
        super((byte) 8, false);
        this.tracker = itemHolderList;
    }

    @Override
    public final void addListener(ViewHolderRef viewHolderRef) {
        ArrayList<ItemHolder> arrayList = this.tracker.holders;
        if ((viewHolderRef.impl.typeMask() & 519) != 0) {
            this.flagsByView.remove(viewHolderRef);
            for (int index = arrayList.size() - 1; index >= 0; index--) {
                ItemHolder m = arrayList.get(index);
                // Only a count that was positive before the decrement can settle, so onSettled
                // fires on the step from 1 to 0.
                boolean z = m.pendingCount > 0;
                m.pendingCount--;
                if (z) {
                    if (m.pendingCount == 0) {
                        m.onSettled();
                    }
                }
            }
        }
    }

    @Override
    public final void removeListener(ViewHolderRef viewHolderRef) {
        ArrayList<ItemHolder> arrayList = this.tracker.holders;
        if ((viewHolderRef.impl.typeMask() & 519) != 0) {
            for (int index = arrayList.size() - 1; index >= 0; index--) {
                arrayList.get(index).pendingCount++;
            }
        }
    }

    @Override
    public final InsetsSnapshot applyWindowInsets(InsetsSnapshot insetsSnapshot, List list) {
        ArrayList<ItemHolder> arrayList = this.tracker.holders;
        // Each side starts at 1.0 and is overwritten with a ref's fraction where its mask bit is
        // set; the list is walked from the end, so for a side flagged by several refs the
        // lowest-index ref's fraction is the one left.
        RectF rectF = new RectF(1.0F, 1.0F, 1.0F, 1.0F);
        int i = 0;
        int i2 = 0;
        for (int index = list.size() - 1; index >= 0; index--) {
            ViewHolderRef ref = (ViewHolderRef) list.get(index);
            Integer value = (Integer) this.flagsByView.get(ref);
            if (value != null) {
                int intValue = value.intValue();
                float animatedFraction = ref.impl.fraction();
                if ((intValue & 1) != 0) {
                    rectF.left = animatedFraction;
                }
                if ((intValue & 2) != 0) {
                    rectF.top = animatedFraction;
                }
                if ((intValue & 4) != 0) {
                    rectF.right = animatedFraction;
                }
                if ((intValue & 8) != 0) {
                    rectF.bottom = animatedFraction;
                }
                i2 |= intValue;
            }
        }
        InsetsValues.combine(insetsSnapshot.impl.insetsOf(519), insetsSnapshot.impl.insetsOf(64));
        for (int holderIndex = arrayList.size() - 1; holderIndex >= 0; holderIndex--) {
            ItemHolder m = arrayList.get(holderIndex);
            InsetsValues insetsValues = m.insets;
            ArrayList<ItemAnimator> arrayList2 = m.animators;
            for (int animatorIndex = arrayList2.size() - 1; animatorIndex >= 0; animatorIndex--) {
                arrayList2.get(animatorIndex).getClass();
                if ((i & i2) != 0) {
                    throw null;
                }
            }
        }
        // The snapshot comes back unchanged.
        return insetsSnapshot;
    }

    @Override
    public final PairHolder dispatchEvent(ViewHolderRef viewHolderRef, PairHolder pairHolder) {
        if ((viewHolderRef.impl.typeMask() & 519) != 0) {
            InsetsValues insetsValues = (InsetsValues) pairHolder.second;
            InsetsValues insetsValues2 = (InsetsValues) pairHolder.first;
            // One bit per side whose inset differs between the two bounds
            int i = 0;
            if (insetsValues.left != insetsValues2.left) {
                i = 0 | 1;
            }
            if (insetsValues.top != insetsValues2.top) {
                i |= 2;
            }
            if (insetsValues.right != insetsValues2.right) {
                i |= 4;
            }
            if (insetsValues.bottom != insetsValues2.bottom) {
                i |= 8;
            }
            // Example: bounds differing only in top and bottom store 2 | 8 = 10; equal bounds
            // store 0, replacing any earlier mask for this ref.
            this.flagsByView.put(viewHolderRef, Integer.valueOf(i));
        }
        return pairHolder;
    }
}
