/*
 * Parcelable contract for a layout item that exposes size, position, padding, offset, alpha,
 * scale, weight and enabled state. Only order and width can be set through it.
 */
package unnamed;

import android.os.Parcelable;

public interface ParcelableLayoutItem extends Parcelable {
    boolean isEnabled();

    float getAlpha();

    float getScale();

    float getWeight();

    int getHeight();

    int getLeft();

    int getMaxHeight();

    int getMinHeight();

    int getOrder();

    int getPaddingLeft();

    int getPaddingTop();

    int getStartOffset();

    int getTop();

    int getWidth();

    int getX();

    int getY();

    void setOrder(int value);

    void setWidth(int value);
}
