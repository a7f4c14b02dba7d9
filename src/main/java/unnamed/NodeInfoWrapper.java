package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Stands for androidx core's AccessibilityNodeInfoCompat: wraps the platform node info. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
