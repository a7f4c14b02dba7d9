package unnamed;

import android.view.accessibility.AccessibilityNodeProvider;

/** Stands for androidx core's AccessibilityNodeProviderCompat: wraps a platform node provider (kind 1). */
public final class MultiTypeItemHolder {
    public final AccessibilityNodeProvider provider;

    public MultiTypeItemHolder(AccessibilityNodeProvider provider, byte kind) {
        this.provider = provider;
    }
}
