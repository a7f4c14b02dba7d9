/*
 * One listener object serves the chooser view's item clicks, clicks, long clicks and popup
 * dismissal, and holds no state beyond that view. Click and long-click sources are told apart by
 * comparing the view with the chooser's fields f and d. Dismissal forwards to an optional listener
 * y, then closes the overflow menu that the provider's menu host holds.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ActivityChooserListener implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
    public final ActivityChooserView chooser;

    public ActivityChooserListener(ActivityChooserView activityChooserView) {
        this.chooser = activityChooserView;
    }

    @Override
    public final void onClick(View view) {
        ActivityChooserView activityChooserView = this.chooser;
        ChooserAdapter chooserAdapter = activityChooserView.a;
        // Views are matched by identity, so f is tested before d. Any other source falls through
        // to IllegalArgumentException, which means none of the onClick paths returns normally.
        if (view == activityChooserView.f) {
            activityChooserView.a();
            chooserAdapter.getClass();
            throw null;
        }
        if (view == activityChooserView.d) {
            chooserAdapter.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final void onDismiss() {
        ActivityChooserView activityChooserView = this.chooser;
        // Each link in the chain is null-checked: listener y, provider g, its menuHost, and that
        // host's menu. A dismissal with no listener, no provider or no open menu is therefore
        // skipped step by step instead of failing.
        PopupWindow.OnDismissListener onDismissListener = activityChooserView.y;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        ChooserProvider provider = activityChooserView.g;
        if (provider != null) {
            OverflowHost overflowHost = provider.menuHost;
            if (overflowHost != null) {
                Menu2 menu = overflowHost.menu;
                if (menu != null) {
                    menu.close(false);
                }
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ((ChooserAdapter) adapterView.getAdapter()).getClass();
        ActivityChooserView activityChooserView = this.chooser;
        activityChooserView.a();
        ChooserAdapter chooserAdapter = activityChooserView.a;
        chooserAdapter.getClass();
        throw null;
    }

    @Override
    public final boolean onLongClick(View view) {
        ActivityChooserView activityChooserView = this.chooser;
        // Long clicks are accepted only from view f. A long click from any other view raises
        // IllegalArgumentException.
        if (view != activityChooserView.f) {
            throw new IllegalArgumentException();
        }
        activityChooserView.a.getClass();
        throw null;
    }
}
