/*
 * Walks a view tree through views that are keys in viewKeyListeners; a null map or a view that is
 * not a key ends that branch with null. For a matching view, the children are searched first by
 * recursion. When no child yields a view, it reads the unhandled-key listener list stored in the
 * view's tag, and if that list has entries it calls FocusHelper.requestFocus().
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList pool = new ArrayList();
    public WeakHashMap viewKeyListeners;
    public SparseArray tagKeys;
    public WeakReference focusedView;

    public final View findUnhandledView(View view) {
        WeakHashMap weakHashMap = this.viewKeyListeners;
        if (weakHashMap != null) {
            if (weakHashMap.containsKey(view)) {
                View view2 = null;
                // Children are searched first, from the topmost one down
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    // The loop counts down from the last child index, so for three children it
                    // tries index 2, then 1, then 0, and stops at the first non-null result.
                    for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                        view2 = findUnhandledView(viewGroup.getChildAt(childCount));
                        if (view2 != null) {
                            break;
                        }
                    }
                }
                if (view2 == null) {
                    ArrayList listeners = (ArrayList) view.getTag(androidx.core.R.id.tag_unhandled_key_listeners);
                    if (listeners != null) {
                        int last = listeners.size() - 1;
                        if (last >= 0) {
                            // Calling getClass on the last listener throws NullPointerException if
                            // that entry is null, before requestFocus runs.
                            listeners.get(last).getClass();
                            FocusHelper.requestFocus();
                        }
                    }
                    // Once the listener list has been checked, this branch returns null whether or
                    // not focus was requested.
                    return null;
                }
                return view2;
            }
        }
        return null;
    }
}
