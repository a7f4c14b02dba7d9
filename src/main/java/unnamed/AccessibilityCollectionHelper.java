/*
 * Keeps one object in the final field lock. The no-argument constructor puts a fresh Object there
 * and also builds a main-looper Handler that it does not store. The static factory instead obtains
 * a CollectionItemInfo from the row, span, column, heading and selected values, and wraps it
 * through the second constructor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollectionHelper {
    public static AccessibilityCollectionHelper instance;
    public final Object lock;

    public AccessibilityCollectionHelper() {
        this.lock = new Object();
        new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, (byte) 1));
    }

    public static AccessibilityCollectionHelper obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new AccessibilityCollectionHelper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    public AccessibilityCollectionHelper(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
        this.lock = collectionItemInfo;
    }
}
