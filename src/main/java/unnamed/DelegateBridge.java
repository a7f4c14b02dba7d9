/*
 * Adapts the platform accessibility delegate to an AccessibilityDelegateCompat. Most callbacks
 * pass straight through with the same arguments and return value. Two translate types: node info
 * is wrapped in a NodeInfoWrapper before the compat sees it, and the compat's provider holder is
 * unwrapped to the platform provider.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/** Stands for androidx core's AccessibilityDelegateAdapter: the platform delegate that hands each call to its AccessibilityDelegateCompat. */
public final class DelegateBridge extends View.AccessibilityDelegate {
    public final AccessibilityDelegateCompat compat;

    public DelegateBridge(AccessibilityDelegateCompat compat) {
        this.compat = compat;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The compat's boolean is returned unchanged; true tells the platform the event is fully
        // populated.
        return compat.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        compat.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // A new wrapper is built on every call around the platform's info object.
        compat.onInitializeAccessibilityNodeInfo(host, new NodeInfoWrapper(info));
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        compat.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Returning false here stops the child's event from going further up the view hierarchy.
        return compat.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        compat.sendAccessibilityEvent(host, eventType);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        compat.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // A null holder means the compat offers no custom provider; returning null lets the
        // platform use its default node handling.
        MultiTypeItemHolder holder = compat.getAccessibilityNodeProvider(host);
        return holder != null ? holder.provider : null;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Whether the action was handled is whatever the compat decides.
        return compat.performAccessibilityAction(host, action, args);
    }
}
