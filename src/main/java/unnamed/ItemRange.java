/*
 * Holds a pair of ints, position and length, plus a kind byte that only changes how toString
 * prints. captureBounds overwrites the pair with a view holder's left and top.
 */
package unnamed;

import android.view.View;

public final class ItemRange {
    public final byte kind;
    public static final ItemRange EMPTY = new ItemRange(0, 0);
    public int length = 0;
    public int position = 0;

    public ItemRange(int i, int i2) {
        this.kind = (byte) 0;
        this.position = i;
        this.length = i2;
    }

    /**
     * Position takes the item view's left and length takes its top.
     */
    public void captureBounds(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        this.position = view.getLeft();
        this.length = view.getTop();
        view.getRight();
        view.getBottom();
    }

    @Override
    public String toString() {
        // Kind 0, which the int constructor always sets, prints the class name with both values;
        // any other kind falls back to Object's default text.
        switch (this.kind) {
            case 0:
                StringBuilder append = new StringBuilder(ItemRange.class.getSimpleName()).append("[position = ").append(this.position).append(", length = ");
                return MiscUtils.appendIntAndString(this.length, "]", append);
            default:
                return super.toString();
        }
    }

    /**
     * This constructor leaves position and length at 0.
     */
    public ItemRange(byte b) {
        this.kind = b;
    }
}
