/*
 * Adjusts accessibility data for several widget kinds chosen by mode: d builds node info, g
 * performs actions and c fills events. d always starts from the inherited
 * View.AccessibilityDelegate's node info and then edits it per mode; any mode other than 0 to 5
 * gets the ViewPager treatment there. g and c defer to the superclass except in mode 4, where the
 * NestedScrollView's scroll range and position drive the result; c also changes events in mode 6.
 * Mode 4 casts the view to NestedScrollView, so any other view type throws ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import java.util.WeakHashMap;

/**
 * Accessibility delegate shared by several widgets; {@link #mode} selects the behaviour:
 * 0 drawer child, 1 and 3 no collection info, 2 not scrollable, 4 NestedScrollView,
 * 5 hidden from the user, 6 ViewPager.
 */
public final class ScrollAccessibilityDelegate extends g2 {
    /**
     * Read on every call to d, g and c to choose a branch; being final, it keeps the value set by
     * the constructor.
     */
    public final byte mode;

    public ScrollAccessibilityDelegate(byte b) {
        this.mode = b;
    }

    /**
     * Mode 6: d passes ViewPager's class name to info.j, and c gives events the ViewPager class
     * name and marks them not scrollable.
     */
    public ScrollAccessibilityDelegate(ViewPager viewPager) {
        this.mode = 6;
    }

    @Override // unnamed.g2
    public final void d(View view, u2 info) {
        byte b = this.mode;
        View.AccessibilityDelegate accessibilityDelegate = this.a;
        switch (b) {
            case 0:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.a);
                int[] iArr = DrawerLayout.U0;
                WeakHashMap weakHashMap = dz5.a;
                // Values 2 and 4 are IMPORTANT_FOR_ACCESSIBILITY_NO and
                // IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS; for those the node's parent is
                // cleared, and for any other value the base info stands.
                if (view.getImportantForAccessibility() == 4 || view.getImportantForAccessibility() == 2) {
                    info.a.setParent(null);
                    return;
                }
                return;
            case 1:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.a);
                info.a.setCollectionInfo(null);
                return;
            case 2:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.a);
                info.n(false);
                return;
            case 3:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.a);
                info.a.setCollectionInfo(null);
                return;
            case 4:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.a);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                info.j(ScrollView.class.getName());
                // Only an enabled view with a scroll range above 0 gets info.n(true) and actions.
                // A scrollY above 0 adds n2.i and n2.l; a scrollY below the range adds n2.h and
                // n2.m. With range 500, scrollY 0 gives only h and m, 500 gives only i and l, and
                // 200 gives all four.
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        info.n(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            info.b(n2.i);
                            info.b(n2.l);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            info.b(n2.h);
                            info.b(n2.m);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                AccessibilityNodeInfo nodeInfo = info.a;
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                nodeInfo.setVisibleToUser(false);
                return;
            default:
                accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, info.a);
                info.j(ViewPager.class.getName());
                info.n(false);
                return;
        }
    }

    @Override // unnamed.g2
    public boolean g(View view, int i, Bundle bundle) {
        byte b = this.mode;
        switch (b) {
            case 4:
                // The superclass handles the action first; the view scrolls itself only when that
                // returns false.
                if (super.g(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (nestedScrollView.isEnabled()) {
                    // One page is the view height, or the visible height when the view has no
                    // transform and some of it is on screen; the top and bottom padding are then
                    // taken off.
                    int height2 = nestedScrollView.getHeight();
                    Rect rect = new Rect();
                    if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                        height2 = rect.height();
                    }
                    // 4096 and 8192 are ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD, accepted
                    // alongside the scroll-down and scroll-up action ids.
                    if (i == 4096 || i == android.R.id.accessibilityActionScrollDown) {
                        // scroll forward by one viewport
                        int min = Math.min(nestedScrollView.getScrollY() + ((height2 - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                        // With page 800, padding 20 and 20, scrollY 100 and range 1000: min(100 +
                        // 760, 1000) = 860, a move of 760. From scrollY 900 the target clamps at
                        // 1000. A target equal to scrollY moves nothing and falls through to
                        // return false.
                        if (min != nestedScrollView.getScrollY()) {
                            nestedScrollView.u(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                            return true;
                        }
                    } else if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                        // scroll backward by one viewport
                        int max = Math.max(nestedScrollView.getScrollY() - ((height2 - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), 0);
                        // Backward clamps at 0: scrollY 300 with the same 760 page gives max(-460,
                        // 0) = 0.
                        if (max != nestedScrollView.getScrollY()) {
                            nestedScrollView.u(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                            return true;
                        }
                    }
                }
                // Reached when the view is disabled, already at the limit, or given any other
                // action id.
                return false;
            case 6:
                return super.g(view, i, bundle);
            default:
                return super.g(view, i, bundle);
        }
    }

    @Override // unnamed.g2
    public void c(View view, AccessibilityEvent accessibilityEvent) {
        byte b = this.mode;
        switch (b) {
            case 4:
                super.c(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                // Mode 4 events are scrollable only when the range is above 0, and they report the
                // range as the maximum Y.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            case 6:
                super.c(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                // Mode 6 events are marked not scrollable, whatever super.c set.
                accessibilityEvent.setScrollable(false);
                accessibilityEvent.getEventType();
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }
}
